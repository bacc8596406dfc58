package com.gc.vtms.cn.bean;

public class UserInfo {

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

        private String token;
        private String userName;
        private String id;
        private String userCode;

        public String getToken() {
            return token;
        }

        public String getUserName() {
            return userName;
        }

        public String getId() {
            return id;
        }

        public String getUserCode() {
            return userCode;
        }
    }
}
