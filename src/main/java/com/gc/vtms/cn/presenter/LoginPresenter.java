/*
 * Handles sign-in and password changes for a LoginView. login posts the username, password, client
 * id and a captcha validation value under request id 1. updatePassword posts the stored token with
 * the old and new password under id 4. The HTTP callbacks pass the raw body or the error text to a
 * handler, as codes 2 and 3 for login and 5 and 6 for the password change. The handler parses the
 * JSON with the shared Gson instance and either calls the view or shows a toast; both public
 * methods return at once, and the results arrive later.
 */
package com.gc.vtms.cn.presenter;

import android.os.Handler;
import android.os.Message;

import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.http.HttpCallback;
import com.gc.vtms.cn.http.RequestManager;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.RequestBean;
import com.gc.vtms.cn.bean.UserInfo;
import com.gc.vtms.cn.callback.LoginCallback;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.util.Logger2;
import com.gc.vtms.cn.view.LoginView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

public class LoginPresenter implements HttpCallback<String>, LoginCallback {
    private LoginView view;
    private BaseActivity activity;
    /**
     * Bound to the looper of the constructing thread, so onLoginResult and onUpdatePasswordResult
     * run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String data;
            UserInfo user;
            switch (msg.what) {
                // Code 2 parses the login body into UserInfo; the server's success flag decides
                // whether the view gets the user or null, with the server's message in both cases.
                case 2:// 请求成功
                    data = (String) msg.obj;
                    Logger2.logInfo("--login--success--", data);
                    user = BaseApplication.gson.fromJson(data, UserInfo.class);
                    if (user.isSuccess()) {
                        view.onLoginResult(user, true, user.getMessage());
                    } else {
                        view.onLoginResult(null, false, user.getMessage());
                    }

                    break;
                // Code 3 is a login transport failure; only a toast is shown, and onLoginResult is
                // not called.
                case 3:
                    data = (String) msg.obj;
                    Logger2.logInfo("--login--fail--", data);
                    CommonUtils.showToast(activity, data);
                    break;
                // Code 5 handles the password change; only the success flag and message of
                // RequestBean are used.
                case 5:// 请求成功
                    data = (String) msg.obj;
                    Logger2.logInfo("--pwdsuccess--success--", data);
                    RequestBean pwd = BaseApplication.gson.fromJson(data, RequestBean.class);
                    if (pwd.isSuccess()) {
                        // Success passes an empty message, so any confirmation text has to come
                        // from the view.
                        view.onUpdatePasswordResult(true, "");
                    } else {
                        view.onUpdatePasswordResult(false, pwd.getMessage());
                    }

                    break;
                // Code 6 is a transport failure of the password change; only a toast is shown.
                case 6:
                    data = (String) msg.obj;
                    Logger2.logInfo("--pwdfail--fail--", data);
                    CommonUtils.showToast(activity, data);
                    break;
            }
        }
    };

    public LoginPresenter(BaseActivity activity, LoginView view) {
        this.view = view;
        this.activity = activity;
    }

    private void postLogin(String username, String password, String captchaValidate, String clientId) {
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/login2", RequestMethod.POST);
        // Unlike the password update, this request adds no token.
        request.add("username", username);
        request.add("password", password);
        request.add("cID", clientId);
        request.add("NECaptchaValidate", captchaValidate);
        // The last argument is false here, while every other request in these presenters passes
        // true.
        RequestManager.getInstance().add(activity, 1, request, this, true, false);
    }

    private void postPassword(String old, String password) {
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/updateUserPassword", RequestMethod.POST);
        // The stored token ties the password change to the current session.
        request.add("token", BaseApplication.getString("token",""));
        request.add("oldPwd", old);
        request.add("pwd", password);
        RequestManager.getInstance().add(activity, 4, request, this, true, true);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // Ids other than 1 and 4 produce no message.
        switch (what) {
            case 1:
                Message msg = handler.obtainMessage();
                msg.what = 2;
                msg.obj = response.get();
                handler.sendMessage(msg);
                break;
            case 4:
                Message msg1 = handler.obtainMessage();
                msg1.what = 5;
                msg1.obj = response.get();
                handler.sendMessage(msg1);
                break;
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        switch (what) {
            case 1:
                Message msg = handler.obtainMessage();
                msg.what = 3;
                msg.obj = response.getException().getMessage();
                handler.sendMessage(msg);
                break;
            case 4:
                Message msg1 = handler.obtainMessage();
                msg1.what = 6;
                msg1.obj = response.getException().getMessage();
                handler.sendMessage(msg1);
                break;
        }
    }

    @Override
    public void login(String username, String password, String captchaValidate, String clientId) {
        // All four values are passed through unchanged to the request builder.
        postLogin(username, password, captchaValidate, clientId);
    }

    @Override
    public void updatePassword(String oldPwd, String newPwd) {
        postPassword(oldPwd, newPwd);
    }
}
