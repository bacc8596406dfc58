package com.gc.vtms.cn.view;

import com.gc.vtms.cn.bean.PeccancyBean;

public interface PeccancyView {

    void showPeccancyList(PeccancyBean peccancyBean, boolean success, String message);
}
