/*
 * Fetches the driver's violation list for a month and passes the parsed result to the view.
 * getPeccancyList calls requestPeccancyList, which posts the stored token and the month under
 * request code 1. The callbacks forward the body or the error text as handler message 2 or 3. The
 * handler parses message 2 into a PeccancyBean for showPeccancyList and only logs and toasts
 * message 3.
 */
package com.gc.vtms.cn.presenter;

import android.os.Handler;
import android.os.Message;

import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.PeccancyBean;
import com.gc.vtms.cn.http.HttpCallback;
import com.gc.vtms.cn.http.RequestManager;
import com.gc.vtms.cn.callback.ChangeCallback;
import com.gc.vtms.cn.view.PeccancyView;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.util.Logger2;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * @描述 违章Presenter
 */
public class PeccancyPresenter implements HttpCallback<String>, ChangeCallback {

    private PeccancyView view;

    private BaseActivity activity;

    public PeccancyPresenter(BaseActivity activity, PeccancyView view) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * 请求违章列表
     */
    private void requestPeccancyList(String monthDate) {
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/getPeccancyListByDriverId", RequestMethod.POST);
        request.add("token", BaseApplication.getString("token", ""));
        // Unlike the optional month in the pay list request, monthDate is added here whatever its
        // value.
        request.add("monthDate", monthDate);

        RequestManager.getInstance().add(activity, 1, request, this, true, true);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // Only code 1 is recognised; replies under any other code are dropped.
        if(1 == what) {
            Message message = handler.obtainMessage();
            message.what = 2;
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
        }
    }

    @Override
    public void getPeccancyList(String monthDate) {
        requestPeccancyList(monthDate);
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
                    Logger2.logInfo("--pesuccess--success--", result);
                    PeccancyBean peccancyBean = BaseApplication.gson.fromJson(result, PeccancyBean.class);
                    if(peccancyBean.isSuccess()) {
                        view.showPeccancyList(peccancyBean, true, peccancyBean.getMessage());
                    } else {
                        // A reply not marked successful gives the view null instead of the bean,
                        // together with the server's message.
                        view.showPeccancyList(null, false, peccancyBean.getMessage());
                    }
                    break;
                case 3:
                    result = (String) msg.obj;
                    Logger2.logInfo("--pefail--fail--", result);
                    CommonUtils.showToast(activity, result);
                    break;
            }
        }
    };
}
