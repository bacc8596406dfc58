package com.gc.vtms.cn.view;

public interface BillCostView {

    void showResult(boolean success, String message);
}
