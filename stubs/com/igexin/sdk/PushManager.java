// Stand-in for the Getui push SDK (not served by any registry here): gives the device a client id (a random id
// kept in the SharedPreferences "getui") and hands it to the registered GTIntentService; no push connection exists.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import com.igexin.sdk.message.FeedbackCmdMessage;

import java.util.UUID;

public class PushManager {

    private static final int ACTION_FEEDBACK = 10006;
    private static final PushManager INSTANCE = new PushManager();

    private Context appContext;
    private String clientId;
    private GTIntentService service;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Loads (or creates) the client id and hands it to the service if one is registered.
     */
    public synchronized void initialize(Context context) {
        appContext = context.getApplicationContext();
        SharedPreferences preferences = appContext.getSharedPreferences("getui", Context.MODE_PRIVATE);
        clientId = preferences.getString("clientid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("clientid", clientId).apply();
        }
        if (service != null) {
            deliverClientId();
        }
    }

    /**
     * Creates the app's service; once initialized it receives the process id, the client id and its online state.
     */
    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        try {
            service = serviceClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + serviceClass.getName(), e);
        }
        if (clientId != null) {
            deliverClientId();
        }
    }

    /**
     * Acknowledges a received message; the receipt comes back to the service as a FeedbackCmdMessage.
     */
    public synchronized boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        if (service == null || clientId == null || TextUtils.isEmpty(taskId) || TextUtils.isEmpty(messageId)) {
            return false;
        }
        final GTIntentService receiver = service;
        final Context receiverContext = context.getApplicationContext();
        final FeedbackCmdMessage message = new FeedbackCmdMessage(ACTION_FEEDBACK, receiverContext.getPackageName(),
                taskId, String.valueOf(actionId), "success", clientId, System.currentTimeMillis());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                receiver.onReceiveCommandResult(receiverContext, message);
            }
        });
        return true;
    }

    private void deliverClientId() {
        service.onReceiveServicePid(appContext, Process.myPid());
        service.onReceiveClientId(appContext, clientId);
        service.onReceiveOnlineState(appContext, true);
    }
}
