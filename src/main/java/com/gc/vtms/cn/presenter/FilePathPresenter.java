/*
 * Reports an uploaded file's path for one container to the server and tells a FilePathView whether
 * the server accepted it. updateFilePath passes the task id, container number, container type,
 * path and remarks into one POST that carries the token and is queued under what 1. The
 * RequestManager callbacks re-post the outcome to handler as message 2 or 3. For a success reply,
 * handler parses it as RequestBean and passes only the flag and message to the view; a transport
 * failure becomes a toast instead.
 */
package com.gc.vtms.cn.presenter;

import android.os.Handler;
import android.os.Message;

import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.RequestBean;
import com.gc.vtms.cn.http.HttpCallback;
import com.gc.vtms.cn.http.RequestManager;
import com.gc.vtms.cn.callback.SubmitCallback;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.util.Logger2;
import com.gc.vtms.cn.view.FilePathView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * 更新文件上传路径
 */
public class FilePathPresenter implements HttpCallback<String>, SubmitCallback {

    /**
     * Serves both as the request owner passed to RequestManager and as the toast context.
     */
    private BaseActivity activity;
    private FilePathView callback;//view

    public FilePathPresenter(BaseActivity activity, FilePathView callback) {
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * 文件上传路径更新
     */
    private void requestFilePathUpdate(String taskId, String containerNo, String containerType, String filePath, String remarks) {
        // All five arguments are sent as form fields exactly as given; none of them is checked or
        // trimmed here.
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/updateFilePathByApp", RequestMethod.POST);
        request.add("token", BaseApplication.getString("token", ""));
        request.add("taskId", taskId);
        request.add("containerNo", containerNo);
        request.add("containerType", containerType);
        request.add("filePath", filePath);
        request.add("remarks", remarks);
        RequestManager.getInstance().add(activity, 1, request, FilePathPresenter.this, true, true);
    }

    @Override
    public void updateFilePath(String taskId, String containerNo, String containerType, String filePath, String remarks) {
        requestFilePathUpdate(taskId, containerNo, containerType, filePath, remarks);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // Only what 1 is handled; any other code posts no message, so the view is never called.
        if (what == 1) {
            Message msg = handler.obtainMessage();
            msg.what = 2;
            msg.obj = response.get();
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // The failure message holds the exception text, which case 3 shows as a toast.
        if (what == 1) {
            Message msg = handler.obtainMessage();
            msg.what = 3;
            msg.obj = response.getException().getMessage();
            handler.sendMessage(msg);
        }
    }

    /**
     * Created without a Looper argument, which ties parsing and view calls to the thread that
     * built the presenter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2://success
                    String message = (String) msg.obj;
                    Logger2.logInfo("--success--success--", message);
                    RequestBean bean = BaseApplication.gson.fromJson(message, RequestBean.class);
                    // Both branches call onFilePathUpdateResult and forward the server message;
                    // they differ only in the flag.
                    if (bean.isSuccess()) {
                        callback.onFilePathUpdateResult(true, bean.getMessage());
                    } else {
                        callback.onFilePathUpdateResult(false, bean.getMessage());
                    }
                    break;
                case 3://fail
                    String obj = (String) msg.obj;
                    Logger2.logInfo("--fail--fail--", obj);
                    CommonUtils.showToast(activity, obj);
                    break;
            }
        }
    };
}
