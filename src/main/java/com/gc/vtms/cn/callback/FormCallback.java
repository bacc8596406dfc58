package com.gc.vtms.cn.callback;

public interface FormCallback {

    void submitForm(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9);
}
