package com.gc.vtms.cn.bean;

import java.io.Serializable;

public class PostMileageInfo implements Serializable {

    private String mileage;
    private String imgname;

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getImgname() {
        return imgname;
    }

    public void setImgname(String imgname) {
        this.imgname = imgname;
    }
}
