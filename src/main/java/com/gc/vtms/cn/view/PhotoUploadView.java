package com.gc.vtms.cn.view;

public interface PhotoUploadView {

    void onCommitResult(boolean success, String message);
}
