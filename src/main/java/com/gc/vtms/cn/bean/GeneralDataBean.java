package com.gc.vtms.cn.bean;

import java.io.Serializable;
import java.util.List;

public class GeneralDataBean {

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

        private String paraName;
        private String paraCode;

        public String getParaName() {
            return paraName;
        }

        public void setParaName(String paraName) {
            this.paraName = paraName;
        }

        public String getParaCode() {
            return paraCode;
        }

        public void setParaCode(String paraCode) {
            this.paraCode = paraCode;
        }
    }
}
