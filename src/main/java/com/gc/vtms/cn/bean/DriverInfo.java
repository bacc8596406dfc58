package com.gc.vtms.cn.bean;

public class DriverInfo {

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

    public static class DataBean {

        private String name;
        private String carOwnNo;
        private String entryDate;
        private String telephone;

        public String getName() {
            return name;
        }

        public String getCarOwnNo() {
            return carOwnNo;
        }

        public String getEntryDate() {
            return entryDate;
        }

        public String getTelephone() {
            return telephone;
        }
    }
}
