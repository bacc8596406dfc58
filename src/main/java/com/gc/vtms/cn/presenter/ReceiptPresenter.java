/*
 * Saves receipt details for an order and fetches the receipt list for an order, passing parsed
 * results to the view. saveReceipt queues a save under request code 1 and getReceiptList queues a
 * list fetch under code 4, each with the stored token. The callbacks map code 1 to handler message
 * 2 for a body or 3 for error text, and code 4 to 5 or 6. The handler parses bodies into
 * RequestBean or OrderReurnBean and calls showResult or showReceiptList. Either failure is logged
 * and toasted.
 */
package com.gc.vtms.cn.presenter;

import android.os.Handler;
import android.os.Message;

import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.OrderReurnBean;
import com.gc.vtms.cn.bean.RequestBean;
import com.gc.vtms.cn.http.HttpCallback;
import com.gc.vtms.cn.http.RequestManager;
import com.gc.vtms.cn.callback.ResultCallback;
import com.gc.vtms.cn.view.ImageUploadView;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.util.Logger2;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * @描述 回单上传
 */
public class ReceiptPresenter implements HttpCallback<String>, ResultCallback {

    private ImageUploadView view;

    /**
     * Passed to RequestManager for both requests and used as the toast context on failure.
     */
    private BaseActivity activity;

    public ReceiptPresenter(BaseActivity activity, ImageUploadView view) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * 保存回单信息
     */
    private void requestSaveReceipt(String orderNo, String img, String expressCompany, String expressForm, String remarks) {
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/saveReceiption", RequestMethod.POST);
        request.add("token", BaseApplication.getString("token", ""));
        request.add("expressForm", expressForm); //快递单号
        request.add("orderNo", orderNo); //订单号
        request.add("expressCompany", expressCompany); //快递公司
        // img is added as a plain string value, not as a FileBinary upload.
        request.add("img", img); //回单索引
        request.add("remarks", remarks); //备注
        // Code 1 routes this reply to messages 2 and 3.
        RequestManager.getInstance().add(activity, 1, request, this, true, true);
    }

    /**
     * 请求回单列表
     */
    private void requestReceiptList(String orderNo) {
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/getReceiptionListApp", RequestMethod.POST);
        request.add("token", BaseApplication.getString("token", ""));
        request.add("orderNo", orderNo);
        // Code 4 routes the list reply to messages 5 and 6.
        RequestManager.getInstance().add(activity, 4, request, this, true, true);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // Replies under codes other than 1 and 4 are ignored.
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

    @Override
    public void saveReceipt(String orderNo, String img, String expressCompany, String expressForm, String remarks) {
        requestSaveReceipt(orderNo, img, expressCompany, expressForm, remarks);
    }

    @Override
    public void getReceiptList(String orderNo) {
        requestReceiptList(orderNo);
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
                        // Both branches pass the server's message, and only the flag tells the
                        // view whether the save succeeded.
                        view.showResult(true, requestBean.getMessage());
                    } else {
                        view.showResult(false, requestBean.getMessage());
                    }
                    break;
                case 5:
                    result = (String) msg.obj;
                    Logger2.logInfo("--exlistsuccess--success--", result);
                    OrderReurnBean orderReurnBean = BaseApplication.gson.fromJson(result, OrderReurnBean.class);
                    // A failed list reply gives the view null in place of the bean, along with the
                    // server's message.
                    if(orderReurnBean.isSuccess()) {
                        view.showReceiptList(orderReurnBean, true, orderReurnBean.getMessage());
                    } else {
                        view.showReceiptList(null, false, orderReurnBean.getMessage());
                    }
                    break;
                // Cases match by value, so their order in the switch has no effect.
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
