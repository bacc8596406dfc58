package com.gc.vtms.cn.bean;

import java.util.List;

public class PenaltiesRecodes {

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

        private String type;
        private String maintenanceRemark;
        private String remarks;

        public String getType() {
            return type;
        }

        public String getMaintenanceRemark() {
            return maintenanceRemark;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
