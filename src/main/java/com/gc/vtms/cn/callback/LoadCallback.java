package com.gc.vtms.cn.callback;

public interface LoadCallback {

    void onLoad(String currentPage);
}
