/*
 * Fetches penalty records for a month and passes the parsed list to the view. getPenaltiesList
 * calls requestPenaltiesList, which posts the stored token and the month under request code 1. The
 * callbacks forward the body or the error text as handler message 2 or 3. The handler parses
 * message 2 into a PenaltiesRecodes object for showPenalties, while message 3 is logged and shown
 * as a toast.
 */
package com.gc.vtms.cn.presenter;

import android.os.Handler;
import android.os.Message;

import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.PenaltiesRecodes;
import com.gc.vtms.cn.http.HttpCallback;
import com.gc.vtms.cn.http.RequestManager;
import com.gc.vtms.cn.callback.DeleteCallback;
import com.gc.vtms.cn.view.PenaltiesView;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.util.Logger2;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * @描述 罚金记录Presenter
 */
public class PenaltiesPresenter implements HttpCallback<String>, DeleteCallback {

    private PenaltiesView view;

    /**
     * Passed to RequestManager with the request and used as the toast context on failure.
     */
    private BaseActivity activity;

    public PenaltiesPresenter(BaseActivity activity, PenaltiesView view) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * 请求罚金记录列表
     */
    private void requestPenaltiesList(String monthDate) {
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/getPenaltiesRecodesListByDriverId", RequestMethod.POST);
        request.add("token", BaseApplication.getString("token", ""));
        // monthDate is added as given, with no blank check.
        request.add("monthDate", monthDate);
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
        // getException() supplies the text, and the handler receives only this message string.
        if(1 == what) {
            Message message = handler.obtainMessage();
            message.what = 3;
            message.obj = response.getException().getMessage();
            handler.sendMessage(message);
        }
    }

    @Override
    public void getPenaltiesList(String monthDate) {
        requestPenaltiesList(monthDate);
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
                    PenaltiesRecodes penaltiesRecodes = BaseApplication.gson.fromJson(result, PenaltiesRecodes.class);
                    if(penaltiesRecodes.isSuccess()) {
                        // Success passes the bean and the server's message; otherwise the view
                        // gets null with the message.
                        view.showPenalties(penaltiesRecodes, true, penaltiesRecodes.getMessage());
                    } else {
                        view.showPenalties(null, false, penaltiesRecodes.getMessage());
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
