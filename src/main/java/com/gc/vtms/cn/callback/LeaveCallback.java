/*
 * Saves a leave and lists leaves by month; LeavePresenter implements both.
 */
package com.gc.vtms.cn.callback;

public interface LeaveCallback {

    void saveLeave(String leaveType, String leaveDate, String remark);

    void requestLeaveList(String month);

}
