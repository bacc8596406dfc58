package com.gc.vtms.cn.bean;

import java.util.List;

public class OrderExBean {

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

        private String typeName;
        private String createDate;
        private String describe;
        private String filePath;

        public String getTypeName() {
            return typeName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDescribe() {
            return describe;
        }

        public String getFilePath() {
            return filePath;
        }
    }
}
