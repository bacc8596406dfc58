package com.gc.vtms.cn.callback;

public interface ResultCallback {

    void onSuccess(String value1, String value2, String value3, String value4, String value5);

    void onFailure(String message);
}
