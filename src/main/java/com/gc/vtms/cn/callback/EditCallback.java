/*
 * Two actions, each taking a record id, a file path and a remark.
 */
package com.gc.vtms.cn.callback;

public interface EditCallback {

    void uploadMaintenance(String recordId, String filePath, String remark);

    void handlePeccancy(String recordId, String filePath, String remark);
}
