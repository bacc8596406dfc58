/*
 * Declares uploadPhoto, which takes an id, a local file path and a remark.
 */
package com.gc.vtms.cn.callback;

public interface QueryCallback {

    void uploadPhoto(String id, String localPath, String remark);
}
