package com.gc.vtms.cn.view;

import com.gc.vtms.cn.bean.UserInfo;

public interface LoginView {

    void onLoginResult(UserInfo userInfo, boolean success, String message);

    void onUpdatePasswordResult(boolean success, String message);
}
