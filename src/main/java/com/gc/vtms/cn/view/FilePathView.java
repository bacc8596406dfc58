package com.gc.vtms.cn.view;

public interface FilePathView {

    void onFilePathUpdateResult(boolean success, String message);
}
