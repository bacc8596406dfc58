package com.gc.vtms.cn.callback;

public interface EditCallback {

    void onSave(String orderId, String longitude, String latitude);

    void onDelete(String orderId, String longitude, String latitude);
}
