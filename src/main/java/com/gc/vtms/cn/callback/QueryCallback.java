package com.gc.vtms.cn.callback;

public interface QueryCallback {

    void onQuery(String str1, String str2, String str3);
}
