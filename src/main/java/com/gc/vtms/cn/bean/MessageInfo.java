package com.gc.vtms.cn.bean;

import java.io.Serializable;
import java.util.List;

public class MessageInfo {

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

    public static class DataBean implements Serializable {

        private String sender;
        private String sendTime;
        private String content;

        public String getSender() {
            return sender;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getContent() {
            return content;
        }
    }
}
