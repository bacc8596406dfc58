// Stand-in for the Netease captcha SDK (not served by any registry here): the listener of a captcha check,
// under the names LoginActivity calls.
package com.netease.nis.captcha;

public interface b {

    /**
     * The check finished; a non-empty validate token means it passed.
     */
    void a(String result, String validate, String message);

    /**
     * The captcha window closed.
     */
    void a();

    /**
     * The check failed with this error.
     */
    void a(String error);

    /**
     * The check was canceled.
     */
    void b();

    /**
     * The captcha finished loading: true when it is ready.
     */
    void a(boolean ready);
}
