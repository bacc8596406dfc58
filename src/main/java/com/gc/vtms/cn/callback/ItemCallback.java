/*
 * Updates a task's status with coordinates, and offers two transport lookups by id and type.
 */
package com.gc.vtms.cn.callback;

public interface ItemCallback {

    void updateTaskStatus(String taskId, String latitude, String longitude);

    void getTransports(String id, String type);

    void getBoxTransports(String id, String type);
}
