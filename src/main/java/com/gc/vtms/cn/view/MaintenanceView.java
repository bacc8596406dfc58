package com.gc.vtms.cn.view;

import com.gc.vtms.cn.bean.MiantenanceInfo;

public interface MaintenanceView {

    void onApplyResult(boolean success, String message);

    void onRecordListResult(MiantenanceInfo miantenanceInfo, boolean success, String message);
}
