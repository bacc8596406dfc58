/*
 * Saves an exception report against an order and fetches the exception list for an order, passing
 * parsed results to the view. saveException queues a save under request code 1 and
 * getExceptionList queues a list fetch under code 4, both carrying the stored token. The callbacks
 * map code 1 to handler message 2 for a body or 3 for error text, and code 4 to 5 or 6. The
 * handler parses bodies into RequestBean or OrderExBean and calls showResult or showExceptionList.
 * Either failure is logged and toasted.
 */
package com.gc.vtms.cn.presenter;

import android.os.Handler;
import android.os.Message;

import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.OrderExBean;
import com.gc.vtms.cn.bean.RequestBean;
import com.gc.vtms.cn.http.HttpCallback;
import com.gc.vtms.cn.http.RequestManager;
import com.gc.vtms.cn.callback.MessageCallback;
import com.gc.vtms.cn.view.OrderExceptionView;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.util.Logger2;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * @描述 订单异常Presenter
 */
public class OrderExceptionPresenter implements HttpCallback<String>, MessageCallback {

    private OrderExceptionView view;

    /**
     * Passed to RequestManager for both requests and used as the toast context on failure.
     */
    private BaseActivity activity;

    public OrderExceptionPresenter(BaseActivity activity, OrderExceptionView view) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * 保存异常
     */
    private void requestSaveException(String describe, String status, String orderNo, String exceptionType, String paths) {
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/saveOrderExcetion", RequestMethod.POST);
        request.add("token", BaseApplication.getString("token", ""));
        request.add("describe", describe);
        request.add("status", status);
        request.add("orderNo", orderNo);
        request.add("exceptionType", exceptionType);
        request.add("paths", paths);
        // The remarks field reuses the describe text, so the server receives the description under
        // two keys.
        request.add("remarks", describe);
        // Code 1 is what the callbacks match to route this reply to messages 2 and 3.
        RequestManager.getInstance().add(activity, 1, request, this, true, true);
    }

    /**
     * 请求异常单列表
     */
    private void requestExceptionList(String orderNo) {
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/getOrderExceptionListApp", RequestMethod.POST);
        request.add("token", BaseApplication.getString("token", ""));
        request.add("orderNo", orderNo);
        // Code 4 routes the list reply to messages 5 and 6.
        RequestManager.getInstance().add(activity, 4, request, this, true, true);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if(1 == what) {
            Message message = handler.obtainMessage();
            message.what = 2;
            message.obj = response.get();
            handler.sendMessage(message);
        } else if(4 == what) {
            Message message = handler.obtainMessage();
            message.what = 5;
            message.obj = response.get();
            handler.sendMessage(message);
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        if(1 == what) {
            Message message = handler.obtainMessage();
            message.what = 3;
            message.obj = response.getException().getMessage();
            handler.sendMessage(message);
        } else if(4 == what) {
            Message message = handler.obtainMessage();
            message.what = 6;
            message.obj = response.getException().getMessage();
            handler.sendMessage(message);
        }
    }

    public void saveException(String describe, String status, String orderNo, String exceptionType, String paths) {
        requestSaveException(describe, status, orderNo, exceptionType, paths);
    }

    @Override
    public void getExceptionList(String orderNo) {
        requestExceptionList(orderNo);
    }

    /**
     * Bound through the no-argument constructor to the Looper of the thread that creates the
     * presenter, so view and toast calls run there rather than on the thread delivering the HTTP
     * callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result;
            switch (msg.what) {
                case 2:
                    result = (String) msg.obj;
                    Logger2.logInfo("--exsuccess--success--", result);
                    RequestBean requestBean = BaseApplication.gson.fromJson(result, RequestBean.class);
                    if(requestBean.isSuccess()) {
                        // Both branches pass the server's message and only the flag differs, so
                        // the view decides how to present it.
                        view.showResult(true, requestBean.getMessage());
                    } else {
                        view.showResult(false, requestBean.getMessage());
                    }
                    break;
                case 5:
                    result = (String) msg.obj;
                    Logger2.logInfo("--exlistsuccess--success--", result);
                    OrderExBean orderExBean = BaseApplication.gson.fromJson(result, OrderExBean.class);
                    // A failed list reply gives the view null instead of the bean, along with the
                    // server's message.
                    if(orderExBean.isSuccess()) {
                        view.showExceptionList(orderExBean, true, orderExBean.getMessage());
                    } else {
                        view.showExceptionList(null, false, orderExBean.getMessage());
                    }
                    break;
                // Cases are matched by value, so their order in the switch has no effect.
                case 3:
                    result = (String) msg.obj;
                    Logger2.logInfo("--payfail--fail--", result);
                    CommonUtils.showToast(activity, result);
                    break;
                case 6:
                    result = (String) msg.obj;
                    Logger2.logInfo("--listfail--fail--", result);
                    CommonUtils.showToast(activity, result);
                    break;
            }
        }
    };
}
