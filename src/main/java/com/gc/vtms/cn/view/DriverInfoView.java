package com.gc.vtms.cn.view;

import com.gc.vtms.cn.bean.DriverInfo;

public interface DriverInfoView {

    void onDriverListResult(DriverInfo driverInfo, boolean success, String message);
}
