/*
 * A task history request, plus a request for all of a task's data by id.
 */
package com.gc.vtms.cn.callback;

public interface LifecycleCallback {

    void getTaskHistory();

    void getTaskAll(String id);
}
