package com.gc.vtms.cn.callback;

public interface LifecycleCallback {

    void onStart();

    void onStop(String value);
}
