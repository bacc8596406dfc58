package com.gc.vtms.cn.bean;

import java.io.Serializable;
import java.util.List;

public class CompanyBean {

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

    public static class DataBean implements Serializable {

        private String fullName;
        private String customerId;

        public String getFullName() {
            return fullName;
        }

        public String getCustomerId() {
            return customerId;
        }
    }
}
