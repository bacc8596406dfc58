package com.gc.vtms.cn.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.base.BaseRecyclerAdapter;
import com.gc.vtms.cn.bean.CompanyBean;

/**
 * 类 名：Company Adapter
 * <p>
 * 描 述：网点RecyclerView适配器模式
 */
public class CompanyAdapter extends BaseRecyclerAdapter<CompanyBean.DataBean> {
    /*
     * 构造
     */
    public CompanyAdapter(Context context) {
        super(context);
    }

    /*
     * 绑定 ViewHolder
     */
    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, final CompanyBean.DataBean data, final int position) {
        CompanyViewHolder viewHolder = (CompanyViewHolder) holder;
        //网点列表
        viewHolder.paramName.setText(data.getFullName());
        //圆点图标选中
        viewHolder.selectedIcon.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
    }

    /*
     * 加载创建ViewHolder
     */
    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new CompanyViewHolder(layoutInflater.inflate(R.layout.item_general_data, parent, false));
    }

    /*
     * View视图布局
     */
    private static class CompanyViewHolder extends RecyclerView.ViewHolder {
        //基础数据名称
        TextView paramName;
        //选中图标
        TextView selectedIcon;

        CompanyViewHolder(View itemView) {
            super(itemView);
            this.paramName = itemView.findViewById(R.id.paramname);
            this.selectedIcon = itemView.findViewById(R.id.issel);
        }
    }
}
