package com.gc.vtms.cn.bean;

import java.util.List;

public class OrderReurnBean {

    private int code;
    private String message;
    private boolean success;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String createTime;
        private String remarks;
        private String expressCompany;
        private String expressForm;
        private String img;

        public String getCreateTime() {
            return createTime;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getExpressCompany() {
            return expressCompany;
        }

        public String getExpressForm() {
            return expressForm;
        }

        public String getImg() {
            return img;
        }
    }
}
