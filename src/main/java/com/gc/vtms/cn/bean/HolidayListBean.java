package com.gc.vtms.cn.bean;

import java.util.List;

public class HolidayListBean {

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

        private String driverName;
        private String leaveType;
        private String leaveDate;
        private String renark;

        public String getDriverName() {
            return driverName;
        }

        public String getLeaveType() {
            return leaveType;
        }

        public String getLeaveDate() {
            return leaveDate;
        }

        public String getRenark() {
            return renark;
        }
    }
}
