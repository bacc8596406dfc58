/*
 * Shows the current tasks in a pull-to-refresh list. initViews wires up the list and starts the
 * first load, and loadTasks posts the stored token to the server. The HTTP callbacks pass the body
 * or the error text to a Handler, which parses it, refills taskList and gives that same list to
 * the adapter. Tapping a row opens TaskListActivity with that row's ids, and the right-hand text
 * opens task history.
 */
package com.gc.vtms.cn.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.adapter.TaskAdapter;
import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.http.HttpCallback;
import com.gc.vtms.cn.http.RequestManager;
import com.gc.vtms.cn.base.BaseFragment;
import com.gc.vtms.cn.base.BaseRecyclerAdapter;
import com.gc.vtms.cn.bean.TaskBean;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.util.Logger2;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前任务
 */
public class CurrentFragment extends BaseFragment implements HttpCallback<String> {
    @Bind(R.id.task_recyclerview)
    RecyclerView mTaskRecyclerview;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout; //下拉相关
    private TaskAdapter adapter;
    /**
     * Shared by the adapter and the row-click handler; it is handed to adapter.setData after every
     * load, so a row position indexes straight into it.
     */
    private List<TaskBean.DataBean> taskList = new ArrayList<>();
    @Bind(R.id.text_right)
    TextView textRight;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_current_tab;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        textRight.setText("历史任务");

        adapter = new TaskAdapter(context);
        mTaskRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        mTaskRecyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                Intent intent = new Intent();
                intent.setClass(context, TaskListActivity.class);
                Bundle bundle = new Bundle();
                // The ids are passed as strings under "taskid" and "did".
                bundle.putString("taskid", taskList.get(position).getTaskId() + "");
                bundle.putString("did", taskList.get(position).getDispatchId() + "");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color2, R.color.swiperefresh_color1, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        // The spinner is turned on by hand for the first load; a swipe shows it by itself, and
        // both handler cases turn it off.
        mSwipeRefreshLayout.setRefreshing(true);
        loadTasks();

        //刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTasks();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadTasks() {
        // Each call builds a new POST carrying the saved token, with "" as the fallback; the
        // result comes back through onSucceed or onFailed, and neither of them reads the what
        // argument.
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/getDispatchBydrverId", RequestMethod.POST);
        request.add("token", BaseApplication.getString("token",""));
        RequestManager.getInstance().add(1, request, this, true, true);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        Message msg = handler.obtainMessage();
        msg.what = 2;
        msg.obj = response.get();
        handler.sendMessage(msg);
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        Message msg = handler.obtainMessage();
        msg.what = 3;
        // Sends only the exception's message text, which case 3 shows as a toast.
        msg.obj = response.getException().getMessage();
        handler.sendMessage(msg);
    }

    /**
     * Built with no Looper argument, so it runs messages on the thread that creates the fragment;
     * message 2 carries a response body and message 3 an error text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 2: {
                    String result = (String) msg.obj;
                    Logger2.logInfo("--info--success--", result);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // Old rows are dropped before parsing, so every branch ends with the adapter
                    // holding only this response's rows or nothing.
                    if (taskList.size() > 0) {
                        taskList.clear();
                    }
                    TaskBean taskBean = BaseApplication.gson.fromJson(result, TaskBean.class);
                    // Example: a success body with three entries leaves taskList at size 3.
                    // Success with empty or missing data, or a false success flag, leaves it
                    // empty, and only the false flag also shows the 暂无任务 toast.
                    if (taskBean.isSuccess()) {
                        if (taskBean.getData() != null && taskBean.getData().size() > 0) {
                            taskList.addAll(taskBean.getData());
                            adapter.setData(taskList);
                        } else {
                            if (taskList.size() > 0) {
                                taskList.clear();
                            }
                            adapter.setData(taskList);
                        }
                    } else {
                        if (taskList.size() > 0) {
                            taskList.clear();
                        }
                        showToast("暂无任务");
                        adapter.setData(taskList);
                    }
                    break;
                }

                case 3: {
                    mSwipeRefreshLayout.setRefreshing(false);
                    String result = (String) msg.obj;
                    Logger2.logInfo("--info--fail--", result);
                    // A failed request shows the error as a toast and empties the list instead of
                    // keeping the earlier rows.
                    showToast(result);
                    if (taskList.size() > 0) {
                        taskList.clear();
                    }
                    adapter.setData(taskList);
                    break;
                }
            }
        }
    };


    @OnClick(R.id.text_right)
    public void onViewClicked() {
        // Opens task history with no extras.
        startActivity(new Intent(context,TaskHistoryActivity.class));
    }
}
