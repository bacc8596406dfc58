/*
 * Fetches the order-level transport list and the container list for a task, and sends a status
 * update with a position; each parsed result goes to an OrderView. The three private request
 * builders queue token-carrying POSTs on RequestManager under what 1, 4 and 7, passing no Context.
 * onSucceed adds one to the code and onFailed adds two, then posts to handler. handler parses each
 * reply as TaskOrderBean, TaskBoxBean or RequestBean, calls the matching view method, and turns
 * failures into toasts. Only Context differs from the activity-based presenter with the same
 * interface, so either can serve an OrderView.
 */
package com.gc.vtms.cn.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.bean.RequestBean;
import com.gc.vtms.cn.bean.TaskBoxBean;
import com.gc.vtms.cn.bean.TaskOrderBean;
import com.gc.vtms.cn.http.HttpCallback;
import com.gc.vtms.cn.http.RequestManager;
import com.gc.vtms.cn.callback.ItemCallback;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.util.Logger2;
import com.gc.vtms.cn.view.OrderView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * 获取集装箱信息，更新运输状态通知
 */
public class TaskTransportPresenter implements HttpCallback<String>, ItemCallback {

    /**
     * Used only as the toast context; none of the three requests passes it to RequestManager.
     */
    private Context context;
    private OrderView callback;//view

    /**
     * Takes any Context, but it must still be built on a thread with a Looper because handler is
     * created during construction.
     */
    public TaskTransportPresenter(Context context, OrderView callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void getTransports(String id, String type) {
        // The order-level list reply arrives as what 1 and is delivered through onOrderResult.
        requestTransports(id, type);
    }

    /**
     * 获取集装箱
     */
    private void requestTransports(String id, String type) {
        // The endpoint and fields are identical to requestBoxTransports; what 1 alone makes the
        // reply parse as TaskOrderBean.
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/getTransportAllByTastTypeAndId", RequestMethod.POST);
        request.add("token", BaseApplication.getString("token", ""));
        request.add("taskId", id);
        request.add("tastType", type);
        // Changing what 1 here without changing onSucceed and onFailed would leave the reply
        // unhandled.
        RequestManager.getInstance().add(1, request, TaskTransportPresenter.this, true, true);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // Success codes are the request code plus one: 1 gives 2, 4 gives 5, 7 gives 8; other
        // codes post nothing.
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
        } else if (what == 7) {
            Message msg = handler.obtainMessage();
            msg.what = 8;
            msg.obj = response.get();
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // Failure codes are the request code plus two (1 gives 3, 4 gives 6, 7 gives 9), with only
        // the exception text as payload.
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
        } else if (what == 7) {
            Message msg = handler.obtainMessage();
            msg.what = 9;
            msg.obj = response.getException().getMessage();
            handler.sendMessage(msg);
        }
    }

    /**
     * Has no explicit Looper, so parsing and view calls run on the thread that created the
     * presenter rather than the callback's thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2://success
                    String message = (String) msg.obj;
                    Logger2.logInfo("--success--success--", message);
                    TaskOrderBean bean = BaseApplication.gson.fromJson(message, TaskOrderBean.class);
                    // The body's success flag decides the branch; on false the view gets null,
                    // false, and the server message.
                    if (bean.isSuccess()) {
                        callback.onOrderResult(bean, true, bean.getMessage());
                    } else {
                        callback.onOrderResult(null, false, bean.getMessage());
                    }
                    break;
                case 3://fail
                    String obj = (String) msg.obj;
                    Logger2.logInfo("--payfail--fail--", obj);
                    CommonUtils.showToast(context, obj);
                    break;
                case 5://success
                    String boxMessage = (String) msg.obj;
                    Logger2.logInfo("--boxsuccess--success--", boxMessage);
                    TaskBoxBean boxBean = BaseApplication.gson.fromJson(boxMessage, TaskBoxBean.class);
                    // The container reply follows the same rule: a false flag yields a null
                    // TaskBoxBean with the message.
                    if (boxBean.isSuccess()) {
                        callback.onBoxResult(boxBean, true, boxBean.getMessage());
                    } else {
                        callback.onBoxResult(null, false, boxBean.getMessage());
                    }
                    break;
                case 6://fail
                    String boxobj = (String) msg.obj;
                    Logger2.logInfo("--boxfail--fail--", boxobj);
                    CommonUtils.showToast(context, boxobj);
                    break;
                case 8://success
                    String update = (String) msg.obj;
                    Logger2.logInfo("--updatesuccess--success--", update);
                    RequestBean updateBean = BaseApplication.gson.fromJson(update, RequestBean.class);
                    // Only the flag and message of the status reply reach the view, and the
                    // message is passed on in both branches.
                    if (updateBean.isSuccess()) {
                        callback.onStatusUpdateResult(true, updateBean.getMessage());
                    } else {
                        callback.onStatusUpdateResult(false, updateBean.getMessage());
                    }
                    break;
                case 9://fail
                    String updateobj = (String) msg.obj;
                    Logger2.logInfo("--updatefail--fail--", updateobj);
                    // A status update failure is shown as a toast only; onStatusUpdateResult is
                    // not called for it.
                    CommonUtils.showToast(context, updateobj);
                    break;
            }
        }
    };

    /**
     * 获取集装箱
     */
    private void requestBoxTransports(String id, String type) {
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/getTransportAllByTastTypeAndId", RequestMethod.POST);
        request.add("token", BaseApplication.getString("token", ""));
        request.add("taskId", id);
        request.add("tastType", type);
        // What code 4 is what routes this identical request's reply to onBoxResult instead of
        // onOrderResult.
        RequestManager.getInstance().add(4, request, TaskTransportPresenter.this, true, true);
    }

    @Override
    public void getBoxTransports(String id, String type) {
        // Entry for the container list; the id and type are sent as taskId and tastType.
        requestBoxTransports(id, type);
    }

    @Override
    public void updateTaskStatus(String taskId, String latitude, String longitude) {
        // Sends the task id with the given latitude and longitude as strings; the reply comes back
        // as what 7.
        requestStatusUpdate(taskId, latitude, longitude);
    }

    /**
     * 更新运输进度
     */
    private void requestStatusUpdate(String taskId, String latitude, String longitude) {
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/updateTastStatus", RequestMethod.POST);
        request.add("token", BaseApplication.getString("token", ""));
        request.add("taskId", taskId);
        request.add("latitude", latitude);
        request.add("longitude", longitude);
        // The reply travels as what 7 to case 8 or 9, which update the view or show a toast.
        RequestManager.getInstance().add(7, request, TaskTransportPresenter.this, true, true);
    }

}
