/*
 * Declares updateFilePath, which takes task, container and file details plus remarks.
 */
package com.gc.vtms.cn.callback;

public interface SubmitCallback {

    void updateFilePath(String taskId, String containerNo, String containerType, String filePath, String remarks);
}
