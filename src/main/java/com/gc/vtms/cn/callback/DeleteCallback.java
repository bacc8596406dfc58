package com.gc.vtms.cn.callback;

public interface DeleteCallback {

    void onDelete(String position);
}
