package com.gc.vtms.cn.view;

import com.gc.vtms.cn.bean.HolidayListBean;

public interface HolidayListView {

    void onSaveLeaveResult(boolean success, String message);

    void onLeaveListResult(HolidayListBean holidayListBean, boolean success, String message);
}
