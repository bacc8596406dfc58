package com.gc.vtms.cn.view;

import com.gc.vtms.cn.bean.TaskBoxBean;
import com.gc.vtms.cn.bean.TaskOrderBean;

public interface OrderView {

    void onOrderResult(TaskOrderBean taskOrderBean, boolean success, String message);

    void onBoxResult(TaskBoxBean taskBoxBean, boolean success, String message);

    void onStatusUpdateResult(boolean success, String message);
}
