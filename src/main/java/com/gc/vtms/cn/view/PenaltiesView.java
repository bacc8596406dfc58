package com.gc.vtms.cn.view;

import com.gc.vtms.cn.bean.PenaltiesRecodes;

public interface PenaltiesView {

    void showPenalties(PenaltiesRecodes penaltiesRecodes, boolean success, String message);
}
