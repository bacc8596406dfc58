package com.gc.vtms.cn.bean;

import java.util.List;

public class PeccancyBean {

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

        private String recordNo;
        private String recordDate;
        private String money;
        private String address;
        private String remark;
        private String state;
        private String resultMark;
        private String photo;

        public String getRecordNo() {
            return recordNo;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public String getMoney() {
            return money;
        }

        public String getAddress() {
            return address;
        }

        public String getRemark() {
            return remark;
        }

        public String getState() {
            return state;
        }

        public String getResultMark() {
            return resultMark;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
