package com.gc.vtms.cn.view;

import com.gc.vtms.cn.bean.SysTimeBean;

public interface SysTimeView {

    void onSysTimeResult(SysTimeBean sysTimeBean, boolean success, String message);
}
