/*
 * Shows past tasks and opens the detail history of the one tapped. initData creates the presenter
 * and requests the history once, and the presenter replies through onTaskHistoryResult. That
 * method fills the tasks list the adapter shows and switches between the list and the empty tip. A
 * tap on row n reads tasks.get(n) and starts TaskListHistoryActivity with that task's task id and
 * dispatch id as strings.
 */
package com.gc.vtms.cn.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.adapter.TaskAdapter;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.base.BaseRecyclerAdapter;
import com.gc.vtms.cn.bean.TaskBean;
import com.gc.vtms.cn.bean.TaskInfoList;
import com.gc.vtms.cn.callback.LifecycleCallback;
import com.gc.vtms.cn.presenter.TaskInfoPresenter;
import com.gc.vtms.cn.view.TaskHistoryView;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史任务
 */

public class TaskHistoryActivity extends BaseActivity implements TaskHistoryView {


    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_right)
    TextView textRight;
    @Bind(R.id.text_left)
    TextView textLeft;
    @Bind(R.id.task_recyclerview)
    RecyclerView mTaskRecyclerview;
    @Bind(R.id.tasktip)
    TextView mTaskTip;
    private TaskAdapter taskAdapter;
    /**
     * Shared between the adapter and the item click handler, so a row position indexes this list
     * directly.
     */
    private List<TaskBean.DataBean> tasks = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_history;
    }

    private LifecycleCallback taskPresenter;

    @Override
    protected void initViews() {
        super.initViews();

        textLeft.setVisibility(View.VISIBLE);
        textTitle.setText("历史任务");

    }

    @Override
    protected void initData() {
        super.initData();
        taskPresenter = new TaskInfoPresenter(this, this);
        // History is requested only here, so it is not reloaded when the screen resumes.
        taskPresenter.getTaskHistory();

        taskAdapter = new TaskAdapter(this);
        mTaskRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mTaskRecyclerview.setAdapter(taskAdapter);

        taskAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                Intent intent = new Intent();
                intent.setClass(TaskHistoryActivity.this, TaskListHistoryActivity.class);
                Bundle bundle = new Bundle();
                // Appending "" turns the ids into strings whatever their type; for example, an id
                // of 42 goes out as "42".
                bundle.putString("taskid", tasks.get(position).getTaskId() + "");
                bundle.putString("did", tasks.get(position).getDispatchId() + "");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    @OnClick({ R.id.text_left})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onTaskHistoryResult(TaskBean result, boolean isSuccess, String errorMsg) {
        if (isSuccess) {

            // Rows are appended to the existing list without clearing it first; with the single
            // request in initData, the list starts empty.
            if (result.getData()!=null&& result.getData().size()>0){
                tasks.addAll(result.getData());
                taskAdapter.setData(tasks);
                mTaskRecyclerview.setVisibility(View.VISIBLE);
                mTaskTip.setVisibility(View.GONE);
            }else {
                if (tasks.size()>0){
                    tasks.clear();
                }
                taskAdapter.setData(tasks);
                mTaskRecyclerview.setVisibility(View.GONE);
                mTaskTip.setVisibility(View.VISIBLE);
            }

        } else {
            // Unlike the cost screen, a failed load shows the empty tip and no error message, and
            // errorMsg is ignored.
            if (tasks.size()>0){
                tasks.clear();
            }
            taskAdapter.setData(tasks);
            mTaskRecyclerview.setVisibility(View.GONE);
            mTaskTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * TaskHistoryView requires this callback; this screen requests only the history, so nothing is
     * done here.
     */
    @Override
    public void onTaskInfoResult(TaskInfoList result, boolean isSuccess, String errorMsg) {

    }
}
