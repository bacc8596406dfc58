package com.gc.vtms.cn.bean;

public class ImgInfo {

    private int code;
    private String message;
    private boolean success;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }
}
