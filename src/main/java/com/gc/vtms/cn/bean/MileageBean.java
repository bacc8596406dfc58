/*
 * Wraps a single mileage record rather than a list: a status code, message text and success flag
 * plus one DataBean. DataBean holds the record's fields behind plain getters and setters. Nothing
 * is computed, and each getter returns what its setter stored or the Java default. Both classes
 * implement Serializable, so the nested record is written along with the outer object in one
 * serialization graph.
 */
package com.gc.vtms.cn.bean;

import java.io.Serializable;

/**
 * Lacks a declared serialVersionUID, so changing the field set alters the id that Java
 * serialization computes and breaks reading of older streams.
 */
public class MileageBean implements Serializable {

    private int code;
    private String message;
    /**
     * A single object, not a list, and null until setData is called, so callers must check it
     * before reading any field.
     */
    private DataBean data;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested, with no reference to an enclosing MileageBean, and Serializable because it is
     * reachable from the outer object when that is written.
     */
    public static class DataBean implements Serializable {

        /**
         * Object-typed fields take any value; each must be serializable at write time, or writing
         * the outer bean throws NotSerializableException.
         */
        private Object actualMileage;
        private Object createUser;
        private Object createTime;
        private Object updateUser;
        private Object updateTime;
        private Object createUserName;
        private Object updateUserName;
        private Object carOwnNo;
        /**
         * id and driver are primitive ints that read 0 when never set, unlike the Object-typed
         * carNo between them, which reads null.
         */
        private int id;
        private Object carNo;
        private int driver;
        /**
         * gpsMileage is text while actualMileage is Object. Nothing here converts or compares the
         * two, so reconciling them is left to callers.
         */
        private String gpsMileage;
        private Object oilWear;
        private String status;
        private Object mileageDate;
        private Object updateDate;
        private Object statusName;
        private Object photo;

        public Object getCreateUser() {
            return createUser;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(Object updateUser) {
            this.updateUser = updateUser;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(Object createUserName) {
            this.createUserName = createUserName;
        }

        public Object getUpdateUserName() {
            return updateUserName;
        }

        public void setUpdateUserName(Object updateUserName) {
            this.updateUserName = updateUserName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getCarNo() {
            return carNo;
        }

        public void setCarNo(Object carNo) {
            this.carNo = carNo;
        }

        public int getDriver() {
            return driver;
        }

        public void setDriver(int driver) {
            this.driver = driver;
        }

        public String getGpsMileage() {
            return gpsMileage;
        }

        public void setGpsMileage(String gpsMileage) {
            this.gpsMileage = gpsMileage;
        }

        /**
         * Accessors do not follow field declaration order. JavaBeans introspection pairs getters
         * and setters by name, so moving them changes nothing.
         */
        public Object getActualMileage() {
            return actualMileage;
        }

        public void setActualMileage(Object actualMileage) {
            this.actualMileage = actualMileage;
        }

        public Object getOilWear() {
            return oilWear;
        }

        public void setOilWear(Object oilWear) {
            this.oilWear = oilWear;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Object getMileageDate() {
            return mileageDate;
        }

        public void setMileageDate(Object mileageDate) {
            this.mileageDate = mileageDate;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

        public Object getStatusName() {
            return statusName;
        }

        public void setStatusName(Object statusName) {
            this.statusName = statusName;
        }

        public Object getPhoto() {
            return photo;
        }

        public void setPhoto(Object photo) {
            this.photo = photo;
        }

        /**
         * carOwnNo is declared near the top but accessed here at the end; it follows the same
         * store-and-return pattern as the other Object fields.
         */
        public Object getCarOwnNo() {
            return carOwnNo;
        }

        public void setCarOwnNo(Object carOwnNo) {
            this.carOwnNo = carOwnNo;
        }
    }
}
