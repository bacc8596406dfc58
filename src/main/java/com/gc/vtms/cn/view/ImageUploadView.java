package com.gc.vtms.cn.view;

import com.gc.vtms.cn.bean.OrderReurnBean;

public interface ImageUploadView {

    void showResult(boolean success, String message);

    void showReceiptList(OrderReurnBean orderReurnBean, boolean success, String message);
}
