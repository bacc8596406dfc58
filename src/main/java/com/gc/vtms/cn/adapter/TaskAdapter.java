/*
 * Lists dispatch tasks. onCreateItemViewHolder inflates item_dispatchertask. onBindItem fills the
 * dispatch number, creator name, origin, destination, the two estimated times and the dispatching
 * requirements. Text fields pass through CommonUtils.emptyIfBlank and times through
 * CommonUtils.parseToDisplay before display.
 */
package com.gc.vtms.cn.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.base.BaseRecyclerAdapter;
import com.gc.vtms.cn.bean.TaskBean;
import com.gc.vtms.cn.util.CommonUtils;

public class TaskAdapter extends BaseRecyclerAdapter<TaskBean.DataBean> {


    public TaskAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder viewHolder, TaskBean.DataBean item, int position) {
        TaskViewHolder taskViewHolder = (TaskViewHolder) viewHolder;

        // Only the dispatch number and the requirements carry a label prefix; the other fields are
        // shown bare.
        taskViewHolder.taskNo.setText("调度号: " + CommonUtils.emptyIfBlank(item.getDispatchId()));
        taskViewHolder.taskName.setText(CommonUtils.emptyIfBlank(item.getCreateUserName()));
        taskViewHolder.startAddress.setText(CommonUtils.emptyIfBlank(item.getOrigin()));
        taskViewHolder.endAddress.setText(CommonUtils.emptyIfBlank(item.getDestination()));
        // Departure and service times are reformatted by parseToDisplay rather than shown as
        // received.
        taskViewHolder.startTime.setText(CommonUtils.parseToDisplay(item.getEstimatedDepartureTime()));
        taskViewHolder.endTime.setText(CommonUtils.parseToDisplay(item.getEstimatedServiceTime()));
        taskViewHolder.taskRemark.setText("派车要求: " + CommonUtils.emptyIfBlank(item.getDispatchingRequirements()));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new TaskViewHolder(layoutInflater.inflate(R.layout.item_dispatchertask, parent, false));
    }

    /**
     * Looks up the seven text views of one row once, when the row is created.
     */
    private static class TaskViewHolder extends RecyclerView.ViewHolder {

        TextView taskNo;
        TextView taskName;
        TextView startAddress;
        TextView endAddress;
        TextView startTime;
        TextView endTime;
        TextView taskRemark;

        TaskViewHolder(View itemView) {
            super(itemView);

            taskNo = (TextView) itemView.findViewById(R.id.taskno);
            taskName = (TextView) itemView.findViewById(R.id.taskname);
            startAddress = (TextView) itemView.findViewById(R.id.startaddr);
            endAddress = (TextView) itemView.findViewById(R.id.endaddr);
            startTime = (TextView) itemView.findViewById(R.id.starttime);
            endTime = (TextView) itemView.findViewById(R.id.endttime);
            taskRemark = (TextView) itemView.findViewById(R.id.taskremark);
        }
    }
}
