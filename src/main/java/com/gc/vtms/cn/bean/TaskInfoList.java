package com.gc.vtms.cn.bean;

import java.util.List;

public class TaskInfoList {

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

        private String id;
        private String tastType;
        private int tastStatus;
        private String tastStatusOther;
        private String operationTypeName;
        private String no;
        private String station;
        private String contacts;
        private String telephone;
        private String orderNo;
        private String startArea;
        private String endArea;
        private String contactName;
        private String contactPhone;
        private String detailedArea;
        private String lightGoodsName;
        private String dispatchingRequirements;

        public String getId() {
            return id;
        }

        public String getTastType() {
            return tastType;
        }

        public int getTastStatus() {
            return tastStatus;
        }

        public String getTastStatusOther() {
            return tastStatusOther;
        }

        public String getOperationTypeName() {
            return operationTypeName;
        }

        public String getNo() {
            return no;
        }

        public String getStation() {
            return station;
        }

        public String getContacts() {
            return contacts;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getStartArea() {
            return startArea;
        }

        public String getEndArea() {
            return endArea;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getDetailedArea() {
            return detailedArea;
        }

        public String getLightGoodsName() {
            return lightGoodsName;
        }

        public String getDispatchingRequirements() {
            return dispatchingRequirements;
        }
    }
}
