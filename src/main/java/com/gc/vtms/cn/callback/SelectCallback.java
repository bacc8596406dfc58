package com.gc.vtms.cn.callback;

public interface SelectCallback {

    void onSelect(String value);
}
