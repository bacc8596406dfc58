/*
 * Sends one cost entry from a form to the server and reports the outcome to the view. submitForm
 * passes the fields to requestSaveBillCost, which picks the endpoint from dispatchId, adds the
 * stored token and every field to a POST request, and queues it under request code 4. The HTTP
 * callbacks re-post the body or the error text to a Handler as message 5 or 6. The handler parses
 * successes into a RequestBean for the view and turns failures into a toast.
 */
package com.gc.vtms.cn.presenter;

import android.os.Handler;
import android.os.Message;

import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.RequestBean;
import com.gc.vtms.cn.http.HttpCallback;
import com.gc.vtms.cn.http.RequestManager;
import com.gc.vtms.cn.callback.FormCallback;
import com.gc.vtms.cn.view.BillCostView;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.util.Logger2;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * @描述 费用录入Presenter
 */
public class BillCostPresenter implements HttpCallback<String>, FormCallback {

    private BillCostView view;

    /**
     * Handed to RequestManager with the request and used as the toast context when the save fails.
     */
    private BaseActivity activity;

    public BillCostPresenter(BaseActivity activity, BillCostView view) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * 请求保存费用信息
     */
    private void requestSaveBillCost(String dispatchId, String paymentUnit, String paymentType, String costName, String pkgsNum, String price, String amount, String filePath, String businessDate) {
        // A blank dispatchId keeps this order endpoint, while a value such as "D1" switches to the
        // dispatch endpoint below.
        String url = "/app/saveBillCostApp"; //订单录入
        if(!CommonUtils.isBlank(dispatchId)) {
            url = "/app/saveDisBillCostApp"; //调度录入
        }
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + url, RequestMethod.POST);
        // The token is read from app storage on every call, with an empty string when none is
        // stored.
        request.add("token", BaseApplication.getString("token", ""));
        request.add("dispatchId", dispatchId);
        request.add("paymentUnit", paymentUnit);
        request.add("paymentType", paymentType);
        request.add("costName", costName); //费用名称
        request.add("pkgsNum", pkgsNum);
        request.add("price", price);
        request.add("businessDate", businessDate); //业务日期
        request.add("amount", amount);
        request.add("filePath", filePath);
        // Code 4 is the value both callbacks compare against to recognise this reply.
        RequestManager.getInstance().add(activity, 4, request, this, true, true);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if(4 == what) {
            Message message = handler.obtainMessage();
            message.what = 5;
            message.obj = response.get();
            handler.sendMessage(message);
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        if(4 == what) {
            Message message = handler.obtainMessage();
            message.what = 6;
            message.obj = response.getException().getMessage();
            handler.sendMessage(message);
        }
    }

    @Override
    public void submitForm(String dispatchId, String paymentUnit, String paymentType, String costName,
                           String pkgsNum, String price, String amount, String filePath, String businessDate) {
        requestSaveBillCost(dispatchId, paymentUnit, paymentType, costName, pkgsNum, price, amount, filePath, businessDate);
    }

    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * creates the presenter. View and toast calls therefore run there, not on the thread that
     * delivers the HTTP callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result;
            switch (msg.what) {
                case 5:
                    result = (String) msg.obj;
                    Logger2.logInfo("--success--success--", result);
                    RequestBean requestBean = BaseApplication.gson.fromJson(result, RequestBean.class);
                    // A reply not marked successful passes the server's own message to the view
                    // with a false flag.
                    if(requestBean.isSuccess()) {
                        view.showResult(true, "修改成功！");
                    } else {
                        view.showResult(false, requestBean.getMessage());
                    }
                    break;
                case 6:
                    result = (String) msg.obj;
                    Logger2.logInfo("--fail--fail--", result);
                    CommonUtils.showToast(activity, result);
                    break;
            }
        }
    };
}
