/*
 * Submits a maintenance application and loads a month of maintenance records for a
 * MaintenanceView. submitApply posts the category, type and submit time under request id 4, and
 * requestRecords posts a month value under id 7; both carry the stored token. onSucceed passes the
 * raw bodies to the handler as codes 5 and 8, and onFailed passes the error text as codes 6 and 9.
 * The handler parses the JSON with the shared Gson instance and then calls onApplyResult or
 * onRecordListResult, or shows a toast when the transport fails.
 */
package com.gc.vtms.cn.presenter;

import android.os.Handler;
import android.os.Message;

import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.http.HttpCallback;
import com.gc.vtms.cn.http.RequestManager;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.MiantenanceInfo;
import com.gc.vtms.cn.bean.RequestBean;
import com.gc.vtms.cn.callback.MaintenanceCallback;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.util.Logger2;
import com.gc.vtms.cn.view.MaintenanceView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

public class MaintenancePresenter implements HttpCallback<String>, MaintenanceCallback {

    private MaintenanceView view;
    private BaseActivity activity;
    /**
     * Bound to the looper of the constructing thread, so view calls run there whichever thread
     * finishes the request.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String data;
            RequestBean requestBean;
            switch (msg.what) {
                // Code 5 parses the application reply only for the success flag and message of
                // RequestBean.
                case 5:// 请求成功
                    data = (String) msg.obj;
                    Logger2.logInfo("--success--success--", data);
                    requestBean = BaseApplication.gson.fromJson(data, RequestBean.class);
                    if (requestBean.isSuccess()) {
                        // On success the view gets a fixed text instead of the server's message.
                        view.onApplyResult(true, "修改成功！");
                    } else {
                        view.onApplyResult(false, requestBean.getMessage());
                    }

                    break;
                // Code 6 is a transport failure of the application; only a toast is shown, and
                // onApplyResult is not called.
                case 6:
                    data = (String) msg.obj;
                    Logger2.logInfo("--fail--fail--", data);
                    CommonUtils.showToast(activity, data);
                    break;

                // Code 8 parses the records into MiantenanceInfo; on success the message passed on
                // is empty.
                case 8:
                    data = (String) msg.obj;
                    Logger2.logInfo("--historysuccess--success--", data);
                    MiantenanceInfo recordList = BaseApplication.gson.fromJson(data, MiantenanceInfo.class);
                    if (recordList.isSuccess()) {
                        view.onRecordListResult(recordList, true, "");
                    } else {
                        // On a server-side failure the view gets null records along with the
                        // server's message.
                        view.onRecordListResult(null, false, recordList.getMessage());
                    }
                    break;
                // Code 9 is a transport failure of the records query; only a toast is shown.
                case 9:
                    data = (String) msg.obj;
                    Logger2.logInfo("--historyfail--fail--", data);
                    CommonUtils.showToast(activity, data);
                    break;
            }
        }
    };

    public MaintenancePresenter(BaseActivity activity, MaintenanceView view) {
        this.view = view;
        this.activity = activity;
    }

    private void postApply(String category, String type, String submitTime) {
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/maintenanceApply", RequestMethod.POST);
        request.add("token", BaseApplication.getString("token",""));
        // These field names are what the server receives; the Java parameter names do not carry
        // over.
        request.add("motCategory", category);
        request.add("motType", type);
        request.add("subDatetime", submitTime);
        // Id 4 ties this request to handler codes 5 and 6.
        RequestManager.getInstance().add(activity, 4, request, this, true, true);
    }

    private void fetchRecords(String date) {
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/getMiantenanceRecordAll", RequestMethod.POST);
        request.add("token", BaseApplication.getString("token",""));
        // The month goes out in a field named monthDate, whereas the leave query uses month.
        request.add("monthDate", date);
        // Id 7 ties this request to handler codes 8 and 9.
        RequestManager.getInstance().add(activity, 7, request, this, true, true);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        switch (what) {

            case 4:
                Message msg1 = handler.obtainMessage();
                msg1.what = 5;
                msg1.obj = response.get();
                handler.sendMessage(msg1);
                break;
            case 7:
                Message historyMsg = handler.obtainMessage();
                historyMsg.what = 8;
                historyMsg.obj = response.get();
                handler.sendMessage(historyMsg);
                break;
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // Ids other than 4 and 7 are ignored.
        switch (what) {
            case 4:
                Message msg1 = handler.obtainMessage();
                msg1.what = 6;
                msg1.obj = response.getException().getMessage();
                handler.sendMessage(msg1);
                break;
            case 7:
                Message msg = handler.obtainMessage();
                msg.what = 9;
                msg.obj = response.getException().getMessage();
                handler.sendMessage(msg);
                break;
        }
    }

    @Override
    public void submitApply(String category, String type, String submitTime) {
        postApply(category, type, submitTime);
    }

    @Override
    public void requestRecords(String date) {
        // The MaintenanceCallback entry points only delegate to the private request builders.
        fetchRecords(date);
    }

}
