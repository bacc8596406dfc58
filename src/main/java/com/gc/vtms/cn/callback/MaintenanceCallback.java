/*
 * Submits a maintenance application and lists records by month; MaintenancePresenter implements
 * both.
 */
package com.gc.vtms.cn.callback;

public interface MaintenanceCallback {

    void submitApply(String category, String type, String submitTime);

    void requestRecords(String month);

}
