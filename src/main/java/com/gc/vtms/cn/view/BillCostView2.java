package com.gc.vtms.cn.view;

import com.gc.vtms.cn.bean.BillListBean;

public interface BillCostView2 {

    void onBillCostResult(BillListBean billListBean, boolean success, String message);
}
