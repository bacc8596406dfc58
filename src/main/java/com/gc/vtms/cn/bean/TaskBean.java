package com.gc.vtms.cn.bean;

import java.util.List;

public class TaskBean {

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

        private String taskId;
        private String dispatchId;
        private String createUserName;
        private String origin;
        private String destination;
        private String estimatedDepartureTime;
        private String estimatedServiceTime;
        private String dispatchingRequirements;

        public String getTaskId() {
            return taskId;
        }

        public String getDispatchId() {
            return dispatchId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getOrigin() {
            return origin;
        }

        public String getDestination() {
            return destination;
        }

        public String getEstimatedDepartureTime() {
            return estimatedDepartureTime;
        }

        public String getEstimatedServiceTime() {
            return estimatedServiceTime;
        }

        public String getDispatchingRequirements() {
            return dispatchingRequirements;
        }
    }
}
