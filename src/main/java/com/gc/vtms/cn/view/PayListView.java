package com.gc.vtms.cn.view;

import com.gc.vtms.cn.bean.PayListBean;

public interface PayListView {

    void showPayList(PayListBean payListBean, boolean success, String message);
}
