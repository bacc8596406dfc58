/*
 * Login with a captcha value and client id, plus a password change; LoginPresenter implements
 * both.
 */
package com.gc.vtms.cn.callback;

public interface LoginCallback {

    void login(String username, String password, String captchaValidate, String clientId);

    void updatePassword(String oldPwd, String newPwd);
}
