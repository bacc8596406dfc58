package com.gc.vtms.cn.view;

public interface GeneralDataView extends CompanyView {
}
