package com.gc.vtms.cn.presenter;

import android.os.Handler;
import android.os.Message;

import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.RequestBean;
import com.gc.vtms.cn.callback.EditCallback;
import com.gc.vtms.cn.http.HttpCallback;
import com.gc.vtms.cn.http.RequestManager;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.util.Logger2;
import com.gc.vtms.cn.view.PhotoUploadView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * @描述 维保记录、违章处理的照片提交Presenter
 */
public class RecordSubmitter implements HttpCallback<String>, EditCallback {

    private PhotoUploadView view;

    private BaseActivity activity;

    public RecordSubmitter(BaseActivity activity, PhotoUploadView view) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * 提交记录的照片和备注
     */
    private void requestSubmit(String path, String recordId, String filePath, String remark) {
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + path, RequestMethod.POST);
        request.add("token", BaseApplication.getString("token", ""));
        request.add("id", recordId);
        request.add("filePath", filePath);
        request.add("remarks", remark);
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
        if(1 == what) {
            Message message = handler.obtainMessage();
            message.what = 3;
            message.obj = response.getException().getMessage();
            handler.sendMessage(message);
        }
    }

    /**
     * 维保记录上传
     */
    @Override
    public void uploadMaintenance(String recordId, String filePath, String remark) {
        requestSubmit("/app/updateMiantenanceFileByApp", recordId, filePath, remark);
    }

    /**
     * 违章处理
     */
    @Override
    public void handlePeccancy(String recordId, String filePath, String remark) {
        requestSubmit("/app/updatePeccancyByApp", recordId, filePath, remark);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result;
            switch (msg.what) {
                case 2:
                    result = (String) msg.obj;
                    Logger2.logInfo("--commitsuccess--success--", result);
                    RequestBean requestBean = BaseApplication.gson.fromJson(result, RequestBean.class);
                    view.onCommitResult(requestBean.isSuccess(), requestBean.getMessage());
                    break;
                case 3:
                    result = (String) msg.obj;
                    Logger2.logInfo("--commitfail--fail--", result);
                    view.onCommitResult(false, result);
                    break;
            }
        }
    };
}
