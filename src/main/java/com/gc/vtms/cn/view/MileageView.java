package com.gc.vtms.cn.view;

import com.gc.vtms.cn.bean.MileageBean;
import com.gc.vtms.cn.bean.RequestBean;

public interface MileageView {

    void showMileage(MileageBean mileageBean, boolean success, String message);

    void showPhotoResult(RequestBean requestBean, boolean success, String message);
}
