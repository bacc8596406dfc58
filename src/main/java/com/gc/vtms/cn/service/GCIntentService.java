/*
 * Receives push service callbacks from the igexin SDK and mostly logs them. The client id it
 * reports is copied into a static field on BaseApplication for use elsewhere. Each transmitted
 * message gets a feedback receipt sent back through PushManager before its payload is decoded and
 * logged. Command results are dispatched by action code to a tag-result or a feedback-result
 * handler, while notification arrival and click callbacks do nothing.
 */
package com.gc.vtms.cn.service;

import android.content.Context;
import android.util.Log;

import com.gc.vtms.cn.app.BaseApplication;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class GCIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d("GTIntentService", "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
        // Overwritten on every report, so the static field follows the latest id delivered to this
        // service.
        BaseApplication.clientId=clientid;
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        // The boolean from sendFeedbackMessage is only logged; a failed receipt does not stop the
        // payload from being processed.
        Log.d("GTIntentService", "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        Log.d("GTIntentService", "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = "
                + pkg + "\ncid = " + cid);

        // A null payload is logged as an error; otherwise the bytes are decoded with the platform
        // default charset and only logged.
        if (payload == null) {
            Log.e("GTIntentService", "receiver payload = null");
        } else {
            String data = new String(payload);
            Log.d("GTIntentService", "receiver payload = " + data);
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d("GTIntentService", "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d("GTIntentService", "onReceiveCommandResult -> " + cmdMessage);
        int action = cmdMessage.getAction();
        // The action code decides which subclass to cast to, so each branch relies on the SDK
        // pairing that code with that message type; any other code is only logged above.
        if (action == 10009) {
            onSetTagResult((SetTagCmdMessage) cmdMessage);
        } else if (action == 10006) {
            onFeedbackResult((FeedbackCmdMessage) cmdMessage);
        }

    }

    /**
     * Arrival and click of notification messages trigger no action here.
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }

    /**
     * Logs the serial number and result code of a tag-setting request.
     */
    private void onSetTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();
        Log.d("GTIntentService", "settag result sn = " + sn + ", code = " + code + ", text = ");
    }

    /**
     * Unpacks the feedback receipt fields and logs them; nothing else reacts to the receipt.
     */
    private void onFeedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
        String appid = feedbackCmdMsg.getAppid();
        String taskid = feedbackCmdMsg.getTaskId();
        String actionid = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();
        Log.d("GTIntentService", "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = "
                + result + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }
}
