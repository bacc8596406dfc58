/*
 * Loads a task's full details by id and the task history, and hands each to a TaskHistoryView.
 * getTaskAll and getTaskHistory queue POSTs that carry the token, tagged what 1 and what 4.
 * onSucceed maps these to handler messages 2 and 5, and onFailed maps them to 3 and 6. handler
 * parses message 2 as TaskInfoList for onTaskInfoResult and message 5 as TaskBean for
 * onTaskHistoryResult; either failure message becomes a toast. Each request has its own path, and
 * neither one depends on the other.
 */
package com.gc.vtms.cn.presenter;

import android.os.Handler;
import android.os.Message;

import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.TaskBean;
import com.gc.vtms.cn.bean.TaskInfoList;
import com.gc.vtms.cn.http.HttpCallback;
import com.gc.vtms.cn.http.RequestManager;
import com.gc.vtms.cn.callback.LifecycleCallback;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.util.Logger2;
import com.gc.vtms.cn.view.TaskHistoryView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * 获取任务信息
 */
public class TaskInfoPresenter implements HttpCallback<String>, LifecycleCallback {

    /**
     * Receives both the detail result and the history result; failed requests do not reach it.
     */
    private TaskHistoryView callback;//view
    /**
     * Passed to RequestManager with both requests and used for the failure toasts.
     */
    private BaseActivity activity;

    public TaskInfoPresenter(BaseActivity activity, TaskHistoryView callback) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void getTaskAll(String id) {
        requestTaskAll(id);
    }

    /**
     * 获取任务信息
     */
    private void requestTaskAll(String id) {
        // Only the token and the task id are sent; the reply is tagged what 1.
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/getTaskAllByTaskId", RequestMethod.POST);
        request.add("token", BaseApplication.getString("token", ""));
        request.add("taskId", id);
        RequestManager.getInstance().add(activity, 1, request, TaskInfoPresenter.this, true, true);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // Request code n maps to message n plus one on success: 1 gives 2 for details and 4 gives
        // 5 for history.
        if (what == 1) {
            Message msg = handler.obtainMessage();
            msg.what = 2;
            msg.obj = response.get();
            handler.sendMessage(msg);
        } else if (what == 4) {
            Message msg = handler.obtainMessage();
            msg.what = 5;
            msg.obj = response.get();
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // Failure codes are the request code plus two, so 1 gives 3 and 4 gives 6, each carrying
        // just the exception message.
        if (what == 1) {
            Message msg = handler.obtainMessage();
            msg.what = 3;
            msg.obj = response.getException().getMessage();
            handler.sendMessage(msg);
        } else if (what == 4) {
            Message msg = handler.obtainMessage();
            msg.what = 6;
            msg.obj = response.getException().getMessage();
            handler.sendMessage(msg);
        }
    }

    /**
     * Bound to the Looper of the constructing thread, so both view callbacks and the toasts run
     * there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2://success
                    String message = (String) msg.obj;
                    Logger2.logInfo("--success--success--", message);
                    TaskInfoList bean = BaseApplication.gson.fromJson(message, TaskInfoList.class);
                    // When the details flag is false the view gets a null TaskInfoList, false, and
                    // the server message.
                    if (bean.isSuccess()) {
                        callback.onTaskInfoResult(bean, true, bean.getMessage());
                    } else {
                        callback.onTaskInfoResult(null, false, bean.getMessage());
                    }
                    break;
                case 3://fail
                    String obj = (String) msg.obj;
                    Logger2.logInfo("--payfail--fail--", obj);
                    CommonUtils.showToast(activity, obj);
                    break;
                case 5://hsuccess
                    String hmessage = (String) msg.obj;
                    Logger2.logInfo("--hsuccess--hsuccess--", hmessage);
                    TaskBean bean5 = BaseApplication.gson.fromJson(hmessage, TaskBean.class);
                    // History uses the same flag rule: a false flag passes null with the server's
                    // message.
                    if (bean5.isSuccess()) {
                        callback.onTaskHistoryResult(bean5, true, bean5.getMessage());
                    } else {
                        callback.onTaskHistoryResult(null, false, bean5.getMessage());
                    }
                    break;
                case 6://hfail
                    String hobj = (String) msg.obj;
                    Logger2.logInfo("--hfail--fail--", hobj);
                    CommonUtils.showToast(activity, hobj);
                    break;
            }
        }
    };

    /**
     * 历史记录
     */
    private void requestTaskHistory() {
        // Only the token is sent; no task id is part of this request.
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/getDispatchBydrverIdHistory", RequestMethod.POST);
        request.add("token", BaseApplication.getString("token", ""));
        // What code 4 sends the reply to handler case 5 or 6, apart from the details request.
        RequestManager.getInstance().add(activity, 4, request, TaskInfoPresenter.this, true, true);
    }

    @Override
    public void getTaskHistory() {
        // Takes no arguments; the result comes back through onTaskHistoryResult.
        requestTaskHistory();
    }
}
