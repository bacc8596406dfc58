package com.gc.vtms.cn.callback;

public interface MessageCallback {

    void showMessage(String message);
}
