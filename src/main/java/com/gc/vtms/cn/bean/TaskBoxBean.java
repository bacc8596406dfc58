package com.gc.vtms.cn.bean;

import java.io.Serializable;

public class TaskBoxBean {

    private int code;
    private String message;
    private boolean success;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String tastStatus;
        private String tastStatusOther;
        private String operationTypeName;
        private String no;
        private String type;
        private String typeName;
        private String station;
        private String contacts;
        private String telephone;
        private String remarks;
        private String filePath;

        public String getTastStatus() {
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

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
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

        public String getRemarks() {
            return remarks;
        }

        public String getFilePath() {
            return filePath;
        }
    }
}
