package com.gc.vtms.cn.callback;

public interface SubmitCallback {

    void onSubmit(String name, String opCall, String sum, String mark, String customer);
}
