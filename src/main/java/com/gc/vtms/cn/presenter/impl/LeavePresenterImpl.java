package com.gc.vtms.cn.presenter.impl;

import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.presenter.LeavePresenter;
import com.gc.vtms.cn.view.HolidayListView;

public class LeavePresenterImpl extends LeavePresenter {

    public LeavePresenterImpl(BaseActivity activity, HolidayListView view) {
        super(activity, view);
    }
}
