/*
 * Asks the server for its current time and gives the parsed SysTimeBean to a SysTimeView.
 * getSysTime queues a POST with no form fields under what 1. The RequestManager callbacks send
 * every outcome to handler as message 2 or 3, and handler parses the reply or shows a toast on the
 * thread that created the presenter.
 */
package com.gc.vtms.cn.presenter;

import android.os.Handler;
import android.os.Message;

import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.SysTimeBean;
import com.gc.vtms.cn.http.HttpCallback;
import com.gc.vtms.cn.http.RequestManager;
import com.gc.vtms.cn.callback.RefreshCallback;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.util.Logger2;
import com.gc.vtms.cn.view.SysTimeView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * 获取系统时间（服务器）
 */
public class SysTimePresenter implements HttpCallback<String>, RefreshCallback {

    private SysTimeView callback;//view
    /**
     * Passed to RequestManager and used as the toast context for failures.
     */
    private BaseActivity activity;

    public SysTimePresenter(BaseActivity activity, SysTimeView callback) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void getSysTime() {
        requestSysTime();
    }

    /**
     * 获取系统时间
     */
    private void requestSysTime() {
        // No token and no other fields are added to this request.
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/getTime", RequestMethod.POST);
        // The last flag is false here, while every other request in these presenters passes true.
        RequestManager.getInstance().add(activity, 1, request, SysTimePresenter.this, true, false);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // what is not checked, so any completed request on this callback becomes message 2; only
        // what 1 is queued here.
        Message msg = handler.obtainMessage();
        msg.what = 2;
        msg.obj = response.get();
        handler.sendMessage(msg);
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // Every failure likewise becomes message 3 with the exception's text, whatever its what
        // code.
        Message msg = handler.obtainMessage();
        msg.what = 3;
        msg.obj = response.getException().getMessage();
        handler.sendMessage(msg);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2://success
                    String message = (String) msg.obj;
                    Logger2.logInfo("--success--success--", message);
                    SysTimeBean bean = BaseApplication.gson.fromJson(message, SysTimeBean.class);
                    // When the success flag is false the view gets a null bean and false with the
                    // server's message.
                    if (bean.isSuccess()) {
                        callback.onSysTimeResult(bean, true, bean.getMessage());
                    } else {
                        callback.onSysTimeResult(null, false, bean.getMessage());
                    }
                    break;
                case 3://fail
                    String obj = (String) msg.obj;
                    Logger2.logInfo("--fail--fail--", obj);
                    CommonUtils.showToast(activity, obj);
                    break;
            }
        }
    };
}
