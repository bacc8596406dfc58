/*
 * Fetches salary records for a month and hands the parsed list to the view. getPayList calls
 * requestPayList, which posts the stored token and an optional month under request code 1. The
 * callbacks forward the body or the error text as handler message 2 or 3. The handler parses
 * message 2 into a PayListBean for showPayList, while message 3 is logged and toasted.
 */
package com.gc.vtms.cn.presenter;

import android.os.Handler;
import android.os.Message;

import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.PayListBean;
import com.gc.vtms.cn.http.HttpCallback;
import com.gc.vtms.cn.http.RequestManager;
import com.gc.vtms.cn.callback.SelectCallback;
import com.gc.vtms.cn.view.PayListView;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.util.Logger2;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * @描述 我的工资Presenter
 */
public class PayListPresenter implements HttpCallback<String>, SelectCallback {

    private PayListView view;

    private BaseActivity activity;

    public PayListPresenter(BaseActivity activity, PayListView view) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * 请求工资记录列表
     */
    private void requestPayList(String monthDate) {
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/getMonthByApp", RequestMethod.POST);
        request.add("token", BaseApplication.getString("token", ""));
        // The month is added only when non-blank, so null or "" sends the token alone.
        if (!CommonUtils.isBlank(monthDate)) {
            request.add("monthDate", monthDate);
        }
        RequestManager.getInstance().add(activity, 1, request, this, true, true);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if(1 == what) {
            Message message = handler.obtainMessage();
            message.what = 2;
            message.obj = response.get();
            handler.sendMessage(message);
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // A failed request never reaches showPayList. Its error text becomes message 3 and is
        // shown as a toast.
        if(1 == what) {
            Message message = handler.obtainMessage();
            message.what = 3;
            message.obj = response.getException().getMessage();
            handler.sendMessage(message);
        }
    }

    @Override
    public void getPayList(String monthDate) {
        requestPayList(monthDate);
    }

    /**
     * Bound to the Looper of the thread that creates the presenter, so view and toast calls run
     * there rather than on the thread delivering the callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result;
            switch (msg.what) {
                case 2:
                    result = (String) msg.obj;
                    Logger2.logInfo("--paysuccess--success--", result);
                    PayListBean payListBean = BaseApplication.gson.fromJson(result, PayListBean.class);
                    if(payListBean.isSuccess()) {
                        view.showPayList(payListBean, true, payListBean.getMessage());
                    } else {
                        // When the server flags failure, the view gets null in place of the bean,
                        // plus the server's message.
                        view.showPayList(null, false, payListBean.getMessage());
                    }
                    break;
                case 3:
                    result = (String) msg.obj;
                    Logger2.logInfo("--payfail--fail--", result);
                    CommonUtils.showToast(activity, result);
                    break;
            }
        }
    };
}
