package com.gc.vtms.cn.callback;

public interface ChangeCallback {

    void onChange(String value);
}
