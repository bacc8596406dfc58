package com.gc.vtms.cn.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.gc.vtms.cn.service.GCIntentService;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;

public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static Gson gson = new Gson();

    /**
     * 个推 clientId
     */
    public static String clientId = "";

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PushManager.getInstance().initialize(this);
        PushManager.getInstance().registerPushIntentService(this, GCIntentService.class);
    }

    private static SharedPreferences preferences() {
        return instance.getSharedPreferences("vtms", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return preferences().getString(key, def);
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
