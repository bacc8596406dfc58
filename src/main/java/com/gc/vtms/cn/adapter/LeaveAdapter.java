package com.gc.vtms.cn.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.base.BaseRecyclerAdapter;
import com.gc.vtms.cn.bean.HolidayListBean;

/**
 * 类 名：Leave Adapter
 * <p>
 * 描 述：请假RecyclerView适配器模式
 */
public class LeaveAdapter extends BaseRecyclerAdapter<HolidayListBean.DataBean> {

    public LeaveAdapter(Context context) {
        super(context);
    }

    /*
     * 绑定 ViewHolder
     */
    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, final HolidayListBean.DataBean data, int position) {
        LeaveViewHolder leaveViewHolder = (LeaveViewHolder) holder;
        //请假人
        leaveViewHolder.driverName.setText("请假人：" + data.getDriverName());
        //请假类别
        leaveViewHolder.leaveType.setText("请假类别：" + data.getLeaveType());
        //请假时间
        leaveViewHolder.startTime.setText("请假时间：" + data.getLeaveDate());
        //请假事由
        leaveViewHolder.reason.setText("请假事由：" + data.getRenark());
    }

    /*
     * 加载创建ViewHolder
     */
    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new LeaveViewHolder(layoutInflater.inflate(R.layout.item_leave, parent, false));
    }

    /*
     * View视图布局
     */
    private static class LeaveViewHolder extends RecyclerView.ViewHolder {
        //请假人
        TextView driverName;
        //请假类型
        TextView leaveType;
        //开始时间
        TextView startTime;
        //结束时间
        TextView endTime;
        //请假事由
        TextView reason;

        LeaveViewHolder(View itemView) {
            super(itemView);
            this.driverName = itemView.findViewById(R.id.leavename);
            this.leaveType = itemView.findViewById(R.id.leavetype);
            this.startTime = itemView.findViewById(R.id.starttime);
            this.endTime = itemView.findViewById(R.id.endtime);
            this.reason = itemView.findViewById(R.id.reson);
        }
    }
}
