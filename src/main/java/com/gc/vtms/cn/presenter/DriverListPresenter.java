/*
 * Loads the driver list for a DriverInfoView. requestDriverList posts the stored token to the
 * driver-list endpoint under request id 1. onSucceed and onFailed pass the raw body or the error
 * text to a handler as codes 2 and 3. The handler parses the body into DriverInfo with the shared
 * Gson instance and, according to the server's success flag, gives the view either the result or
 * null. Transport failures only show a toast.
 */
package com.gc.vtms.cn.presenter;

import android.os.Handler;
import android.os.Message;

import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.http.HttpCallback;
import com.gc.vtms.cn.http.RequestManager;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.DriverInfo;
import com.gc.vtms.cn.callback.DriverListCallback;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.util.Logger2;
import com.gc.vtms.cn.view.DriverInfoView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

public class DriverListPresenter implements HttpCallback<String>, DriverListCallback {
    private DriverInfoView view;
    private BaseActivity activity;
    /**
     * Bound to the looper of the constructing thread, so view updates run there and not on the
     * thread that delivers the HTTP callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String data;
            DriverInfo driverInfo;
            switch (msg.what) {
                case 2:// 请求成功
                    data = (String) msg.obj;
                    Logger2.logInfo("--paysuccess--success--", data);
                    driverInfo = BaseApplication.gson.fromJson(data, DriverInfo.class);
                    if (driverInfo.isSuccess()) {
                        view.onDriverListResult(driverInfo, true, driverInfo.getMessage());
                    } else {
                        // On a server-side failure the view gets null data along with the server's
                        // message.
                        view.onDriverListResult(null, false, driverInfo.getMessage());
                    }

                    break;
                // A transport failure never reaches the view; only a toast is shown.
                case 3:
                    data = (String) msg.obj;
                    Logger2.logInfo("--payfail--fail--", data);
                    CommonUtils.showToast(activity, data);
                    break;
            }
        }
    };

    public DriverListPresenter(BaseActivity activity, DriverInfoView view) {
        this.view = view;
        this.activity = activity;
    }

    private void loadDriverList() {
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/getDriverListById", RequestMethod.POST);
        request.add("token", BaseApplication.getString("token",""));
        // Id 1 must match the case in onSucceed and onFailed; otherwise the result is dropped
        // without notice.
        RequestManager.getInstance().add(activity, 1, request, this, true, true);
    }


    @Override
    public void onSucceed(int what, Response<String> response) {
        switch (what) {
            case 1:
                Message msg = handler.obtainMessage();
                msg.what = 2;
                msg.obj = response.get();
                handler.sendMessage(msg);
                break;
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // Ids other than 1 are ignored, so no message is posted for them.
        switch (what) {
            case 1:
                Message msg = handler.obtainMessage();
                msg.what = 3;
                msg.obj = response.getException().getMessage();
                handler.sendMessage(msg);
                break;
        }
    }

    @Override
    public void requestDriverList() {
        loadDriverList();
    }
}
