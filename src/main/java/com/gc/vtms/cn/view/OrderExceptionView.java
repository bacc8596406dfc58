package com.gc.vtms.cn.view;

import com.gc.vtms.cn.bean.OrderExBean;

public interface OrderExceptionView {

    void showResult(boolean success, String message);

    void showExceptionList(OrderExBean orderExBean, boolean success, String message);
}
