package com.gc.vtms.cn.view;

import com.gc.vtms.cn.bean.CompanyBean;
import com.gc.vtms.cn.bean.GeneralDataBean;

public interface CompanyView {

    void onParaListResult(GeneralDataBean generalDataBean, boolean success, String message);

    void onCustomerResult(CompanyBean companyBean, boolean success, String message);
}
