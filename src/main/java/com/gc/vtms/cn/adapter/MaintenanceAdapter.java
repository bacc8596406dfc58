package com.gc.vtms.cn.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.base.BaseRecyclerAdapter;
import com.gc.vtms.cn.bean.MiantenanceInfo;
import com.gc.vtms.cn.ui.UploadInfoActivity;
import com.gc.vtms.cn.util.CommonUtils;

/**
 * 类 名：Maintenance Adapter
 * <p>
 * 描 述：维保RecyclerView适配器模式
 */
public class MaintenanceAdapter extends BaseRecyclerAdapter<MiantenanceInfo.DataBean> {

    private Context mContext;

    public MaintenanceAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /*
     * 绑定 ViewHolder
     */
    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, final MiantenanceInfo.DataBean data, int position) {
        MaintenanceViewHolder maintenanceViewHolder = (MaintenanceViewHolder) holder;
        //维保类别（隐藏）
        maintenanceViewHolder.category.setVisibility(View.GONE);
        //维保说明
        maintenanceViewHolder.type.setText("维保说明: " + CommonUtils.emptyIfBlank(data.getMotType()));
        //安排时间
        maintenanceViewHolder.time.setText("安排时间: " + CommonUtils.parseToDisplay(data.getSubDatetime()));
        //维保地点
        maintenanceViewHolder.site.setText("维保地点: " + CommonUtils.emptyIfBlank(data.getMotSite()));
        //状态*
        maintenanceViewHolder.state.setText(CommonUtils.emptyIfBlank(data.getStatusName()));
        //上传
        if ("2".equals(data.getStatus()) || "4".equals(data.getStatus())) {
            maintenanceViewHolder.uploadImage.setVisibility(View.VISIBLE);
        } else {
            maintenanceViewHolder.uploadImage.setVisibility(View.GONE);
        }
        //上传监听
        maintenanceViewHolder.uploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, UploadInfoActivity.class);
                intent.putExtra("id", "" + data.getId());
                intent.putExtra("title", "上传");
                intent.putExtra("remark", data.getRemarks());
                intent.putExtra("file", data.getFilePath());
                mContext.startActivity(intent);
            }
        });

    }

    /*
     * 加载创建ViewHolder
     */
    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new MaintenanceViewHolder(layoutInflater.inflate(R.layout.item_maintenance, parent, false));
    }

    /*
     * View视图布局
     */
    private static class MaintenanceViewHolder extends RecyclerView.ViewHolder {
        //维保类别
        TextView category;
        //维保说明
        TextView type;
        //安排时间
        TextView time;
        //状态*
        TextView state;
        //维保地点
        TextView site;
        //上传
        TextView uploadImage;

        MaintenanceViewHolder(View itemView) {
            super(itemView);
            this.category = itemView.findViewById(R.id.motcategory);
            this.type = itemView.findViewById(R.id.mottype);
            this.time = itemView.findViewById(R.id.mottime);
            this.state = itemView.findViewById(R.id.motstate);
            this.site = itemView.findViewById(R.id.motsite);
            this.uploadImage = itemView.findViewById(R.id.upimage);
        }
    }
}
