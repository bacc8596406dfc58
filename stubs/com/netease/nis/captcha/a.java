// Stand-in for the Netease captcha SDK (not served by any registry here), under the names LoginActivity calls:
// a sign-in check that needs a context, a captcha id and a listener and passes at once with a fresh validate token.
package com.netease.nis.captcha;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.UUID;

public class a {

    private static final String TAG = "Captcha";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile String captchaId;
    private volatile b listener;
    private boolean debug;
    private int timeout;

    public a(Context context) {
        this.context = context;
    }

    /**
     * Sets the captcha id.
     */
    public void a(String captchaId) {
        this.captchaId = captchaId;
    }

    /**
     * Sets the listener.
     */
    public void a(b listener) {
        this.listener = listener;
    }

    /**
     * Logs each step when true.
     */
    public void a(boolean debug) {
        this.debug = debug;
    }

    /**
     * Sets the timeout of a check in milliseconds.
     */
    public void a(int timeout) {
        this.timeout = timeout;
    }

    /**
     * A display option of the captcha window; nothing is displayed here.
     */
    public void b(boolean option) {
    }

    /**
     * A display option of the captcha window; nothing is displayed here.
     */
    public void c(boolean option) {
    }

    /**
     * Prepares the captcha; the listener hears that it is ready.
     */
    public void b() {
        final b current = listener;
        if (current == null) {
            return;
        }
        if (debug) {
            Log.d(TAG, "prepare " + captchaId + ", timeout " + timeout + " ms");
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                current.a(true);
            }
        });
    }

    /**
     * Checks the settings: true when the context, the captcha id and the listener are set.
     */
    public boolean a() {
        return context != null && !TextUtils.isEmpty(captchaId) && listener != null;
    }

    /**
     * Starts the check; it passes at once and the listener gets a new validate token.
     */
    public void c() {
        final b current = listener;
        if (current == null) {
            return;
        }
        final String validate = UUID.randomUUID().toString().replace("-", "");
        if (debug) {
            Log.d(TAG, "validate " + captchaId + " -> " + validate);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                current.a("true", validate, "");
            }
        });
    }
}
