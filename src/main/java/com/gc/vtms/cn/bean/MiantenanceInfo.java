package com.gc.vtms.cn.bean;

import java.util.List;

public class MiantenanceInfo {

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
        private String motType;
        private String subDatetime;
        private String motSite;
        private String statusName;
        private String status;
        private String remarks;
        private String filePath;

        public String getId() {
            return id;
        }

        public String getMotType() {
            return motType;
        }

        public String getSubDatetime() {
            return subDatetime;
        }

        public String getMotSite() {
            return motSite;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getStatus() {
            return status;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getFilePath() {
            return filePath;
        }
    }
}
