/*
 * Lists the entries of a past task, reusing the task list layout. initData builds the adapter over
 * taskList and creates the presenter; onResume asks it to load, so the list is reloaded each time
 * the screen comes to the foreground, including after a detail screen closes. Responses arrive in
 * onTaskInfoResult, which replaces the list contents. Entries open the history variants of the box
 * and order screens, and the cost button opens the cost screen with the history flag set.
 */
package com.gc.vtms.cn.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.adapter.TaskInfoAdapter;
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
 * 任务列表
 */
public class TaskListHistoryActivity extends BaseActivity implements TaskHistoryView {

    @Bind(R.id.task_recyclerview)
    RecyclerView mTaskRecyclerview;
    @Bind(R.id.text_left)
    TextView textLeft;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.btn_cost)
    Button btnCost;

    /**
     * Read from the extras "taskid" and "did"; taskId drives each load in onResume.
     */
    private String taskId,dispatchId;

    private Context context;

    private TaskInfoAdapter adapter;

    private LifecycleCallback presenter;

    /**
     * One list kept for the activity's life and refilled in place; item clicks index into it by
     * position.
     */
    private List<TaskInfoList.DataBean> taskList = new ArrayList<TaskInfoList.DataBean>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        Bundle extras = getIntent().getExtras();
        taskId = extras.getString("taskid");
        dispatchId = extras.getString("did");
        textLeft.setVisibility(View.VISIBLE);
        textTitle.setText("任务列表");
        // Relabels the shared layout's cost button for history mode.
        btnCost.setText("费用记录");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // presenter is created in initData, so this relies on initData having run before the first
        // onResume; no swipe listener or spinner is used here, so this is the only trigger for a
        // load.
        presenter.getTaskAll(taskId);
    }

    @Override
    protected void initData() {
        super.initData();
        context = this;
        adapter = new TaskInfoAdapter(this, taskList);
        presenter = new TaskInfoPresenter(this, this);
        mTaskRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mTaskRecyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                // A null type fails the literal comparison and falls to the order branch; only "1"
                // opens BoxInfoHistoryActivity.
                if ("1".equals(taskList.get(position).getTastType())){
                    Intent intent = new Intent();
                    intent.setClass(context, BoxInfoHistoryActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "" + taskList.get(position).getId());
                    bundle.putString("type", "1");
                    bundle.putString("title", taskList.get(position).getOperationTypeName());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent();
                    intent.setClass(context, OrderInfoHistoryActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", taskList.get(position).getId()+"");
                    bundle.putString("type", "2");
                    // typename carries the task status, concatenated into a string, so a null
                    // status arrives as "null".
                    bundle.putString("typename", taskList.get(position).getTastStatus()+"");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onTaskHistoryResult(TaskBean taskBean, boolean isSuccess, String message) {

    }

    @Override
    public void onTaskInfoResult(TaskInfoList taskInfoList, boolean isSuccess, String message) {
        // Clearing first makes every response replace earlier entries; e.g. a reload returning 2
        // entries after 4 leaves 2, and an empty or failed one leaves none.
        if (taskList.size()>0) taskList.clear();
        if (isSuccess){
            if (taskInfoList.getData()!=null && taskInfoList.getData().size()>0) {
                taskList.addAll(taskInfoList.getData());
                adapter.setData(taskList);
                // The cost-records button is visible only while the list holds entries.
                btnCost.setVisibility(View.VISIBLE);
            }else {
                showToast("无数据");
                if (taskList.size()>0) taskList.clear();
                btnCost.setVisibility(View.GONE);
                adapter.setData(taskList);
            }
        }else{
            showToast(message);
            if (taskList.size()>0) taskList.clear();
            btnCost.setVisibility(View.GONE);
            adapter.setData(taskList);
        }
    }

    @OnClick({R.id.btn_cost, R.id.text_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_left:
                TaskListHistoryActivity.this.finish();
                break;
            case R.id.btn_cost:
                Intent intent = new Intent();
                intent.setClass(context, TaskCostActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", taskId);
                bundle.putString("did", dispatchId);
                // ishistory is true here and false in TaskListActivity, which otherwise sends the
                // same id and did extras.
                bundle.putBoolean("ishistory", true);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
