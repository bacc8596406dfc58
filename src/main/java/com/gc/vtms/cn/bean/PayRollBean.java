package com.gc.vtms.cn.bean;

import java.util.List;

public class PayRollBean {

    private String title;
    private String payMoney;
    private List<PayListBean.DataBean> payList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public List<PayListBean.DataBean> getPayList() {
        return payList;
    }

    public void setPayList(List<PayListBean.DataBean> payList) {
        this.payList = payList;
    }
}
