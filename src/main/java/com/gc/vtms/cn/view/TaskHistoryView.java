package com.gc.vtms.cn.view;

import com.gc.vtms.cn.bean.TaskBean;
import com.gc.vtms.cn.bean.TaskInfoList;

public interface TaskHistoryView {

    void onTaskInfoResult(TaskInfoList taskInfoList, boolean success, String message);

    void onTaskHistoryResult(TaskBean taskBean, boolean success, String message);
}
