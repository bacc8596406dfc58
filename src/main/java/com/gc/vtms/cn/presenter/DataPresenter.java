/*
 * Fetches parameter lists and customer data from the server for a CompanyView and passes the
 * parsed results back. requestParas and requestCustomers build POST requests that carry the stored
 * token and queue them through RequestManager under request ids 1 and 4. The HTTP callbacks do no
 * parsing; they wrap the raw body or the error text in a Message with its own code for each
 * outcome. The handler then parses the JSON with the shared Gson instance and either calls the
 * view or shows a toast. The ids used in the request methods, in onSucceed and onFailed, and the
 * codes in the handler must stay in step.
 */
package com.gc.vtms.cn.presenter;

import android.os.Handler;
import android.os.Message;

import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.http.HttpCallback;
import com.gc.vtms.cn.http.RequestManager;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.CompanyBean;
import com.gc.vtms.cn.bean.GeneralDataBean;
import com.gc.vtms.cn.callback.DataCallback;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.util.Logger2;
import com.gc.vtms.cn.view.CompanyView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

public class DataPresenter implements HttpCallback<String>, DataCallback {
    /**
     * Receives the parsed results; it is only reached from the handler, never directly from the
     * HTTP callbacks.
     */
    private CompanyView view;
    private BaseActivity activity;
    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the presenter; view calls and toasts run on that thread, whichever thread
     * delivered the HTTP callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String data;
            GeneralDataBean paraList;
            switch (msg.what) {
                // Code 2 comes from a successful id-1 parameter request; the body is still parsed,
                // and the server's own success flag decides which view branch runs.
                case 2:// 请求成功
                    data = (String) msg.obj;
                    Logger2.logInfo("--success--success--", data);
                    paraList = BaseApplication.gson.fromJson(data, GeneralDataBean.class);
                    if (paraList.isSuccess()) {
                        view.onParaListResult(paraList, true, paraList.getMessage());
                    } else {
                        // On a server-side failure the view gets null data plus the server
                        // message, so the view has to accept a null list.
                        view.onParaListResult(null, false, paraList.getMessage());
                    }

                    break;
                // Code 3 is a transport failure of the parameter request; the user sees only a
                // toast, and onParaListResult is not called.
                case 3:
                    data = (String) msg.obj;
                    Logger2.logInfo("--fail--fail--", data);
                    CommonUtils.showToast(activity, data);
                    break;
                case 5:// 请求成功
                    data = (String) msg.obj;
                    Logger2.logInfo("--comsuccess--success--", data);
                    // Code 5 mirrors code 2 for the customer request (id 4), but parses into
                    // CompanyBean.
                    CompanyBean customers = BaseApplication.gson.fromJson(data, CompanyBean.class);
                    if (customers.isSuccess()) {
                        view.onCustomerResult(customers, true, customers.getMessage());
                    } else {
                        view.onCustomerResult(null, false, customers.getMessage());
                    }

                    break;
                // Code 6 mirrors code 3 for the customer request; again only a toast is shown.
                case 6:
                    data = (String) msg.obj;
                    Logger2.logInfo("--comfail--fail--", data);
                    CommonUtils.showToast(activity, data);
                    break;
            }
        }
    };

    public DataPresenter(BaseActivity activity, CompanyView view) {
        this.view = view;
        this.activity = activity;
    }

    private void loadParas(String paraType) {
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/getAppParaqueryList", RequestMethod.POST);
        // The token is read from BaseApplication storage at the moment of each call, so a token
        // saved after the presenter was built is still picked up.
        request.add("token", BaseApplication.getString("token",""));
        request.add("paraType", paraType);
        // Id 1 tags this request so that onSucceed and onFailed route its outcome to codes 2 and
        // 3; the presenter itself is the HttpCallback.
        RequestManager.getInstance().add(activity, 1, request, this, true, true);
    }

    private void loadCustomers() {
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/getCustomerByPram", RequestMethod.POST);
        request.add("token", BaseApplication.getString("token",""));
        // Id 4 routes this outcome to handler codes 5 and 6.
        RequestManager.getInstance().add(activity, 4, request, this, true, true);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // Only hands the raw body on to the handler; any id other than 1 or 4 is dropped without
        // sending a message.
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
                // The exception's message text becomes the toast text shown in the handler.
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
    public void requestParas(String paraType) {
        // Public entry points from DataCallback only delegate, so callers never deal with the
        // request details.
        loadParas(paraType);
    }

    @Override
    public void requestCustomers() {
        loadCustomers();
    }
}
