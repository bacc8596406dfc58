/*
 * Fetches the bill costs for one dispatch and passes the parsed BillListBean to a BillCostView2.
 * getBillCost queues a POST carrying the token and the dispatch id on RequestManager under what 1.
 * onSucceed and onFailed turn the outcome into handler message 2 or 3. handler parses the JSON on
 * the thread that created the presenter, then calls the view or shows a toast.
 */
package com.gc.vtms.cn.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.bean.BillListBean;
import com.gc.vtms.cn.http.HttpCallback;
import com.gc.vtms.cn.http.RequestManager;
import com.gc.vtms.cn.callback.LoadCallback;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.util.Logger2;
import com.gc.vtms.cn.view.BillCostView2;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * 获取账单数据
 */
public class BillCostPresenter2 implements HttpCallback<String>, LoadCallback {

    /**
     * Used only as the toast context on failure; it is not passed to RequestManager.
     */
    private Context context;
    private BillCostView2 callback;//view

    public BillCostPresenter2(Context context, BillCostView2 callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * This is the only entry point, and the given id is sent as the dispatchId field.
     */
    @Override
    public void getBillCost(String id) {
        requestBillCost(id);
    }

    /**
     * 获取账单费用
     */
    private void requestBillCost(String id) {
        //dispatchId  任务id
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/getBillCostByTokenAndDispatchId", RequestMethod.POST);
        request.add("token", BaseApplication.getString("token", ""));
        request.add("dispatchId", id);
        // What code 1 is the only code the callbacks below react to.
        RequestManager.getInstance().add(1, request, BillCostPresenter2.this, true, true);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // Success becomes handler message 2, carrying the raw body string for parsing on the
        // handler's thread.
        if (what == 1) {
            Message msg = handler.obtainMessage();
            msg.what = 2;
            msg.obj = response.get();
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // A failure becomes message 3, carrying only the exception's message text.
        if (what == 1) {
            Message msg = handler.obtainMessage();
            msg.what = 3;
            msg.obj = response.getException().getMessage();
            handler.sendMessage(msg);
        }
    }

    /**
     * Bound to the Looper of the constructing thread, so the bill view is always called on that
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2://success
                    String message = (String) msg.obj;
                    Logger2.logInfo("--success--success--", message);
                    BillListBean bean = BaseApplication.gson.fromJson(message, BillListBean.class);
                    // When the success flag is false the view gets null and false with the server
                    // message; a transport failure never reaches the view, only case 3's toast.
                    if (bean.isSuccess()) {
                        callback.onBillCostResult(bean, true, bean.getMessage());
                    } else {
                        callback.onBillCostResult(null, false, bean.getMessage());
                    }
                    break;
                case 3://fail
                    String obj = (String) msg.obj;
                    Logger2.logInfo("--payfail--fail--", obj);
                    CommonUtils.showToast(context, obj);
                    break;
            }
        }
    };
}
