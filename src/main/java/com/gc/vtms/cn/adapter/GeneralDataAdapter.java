package com.gc.vtms.cn.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.base.BaseRecyclerAdapter;
import com.gc.vtms.cn.bean.GeneralDataBean;

/**
 * 类 名：GeneralData Adapter
 * <p>
 * 描 述：基础数据RecyclerView适配器模式
 */
public class GeneralDataAdapter extends BaseRecyclerAdapter<GeneralDataBean.DataBean> {
    /*
     * 构造
     */
    public GeneralDataAdapter(Context context) {
        super(context);
    }

    /*
     * 绑定 ViewHolder
     */
    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, final GeneralDataBean.DataBean data, final int position) {
        GeneralDataViewHolder dataViewHolder = (GeneralDataViewHolder) holder;
        //基础数据
        dataViewHolder.paramName.setText(data.getParaName());
        //圆点图标选中
        dataViewHolder.selectedIcon.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
    }

    /*
     * 加载创建ViewHolder
     */
    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new GeneralDataViewHolder(layoutInflater.inflate(R.layout.item_general_data, parent, false));
    }

    /*
     * View视图布局
     */
    private static class GeneralDataViewHolder extends RecyclerView.ViewHolder {
        //基础数据名称
        TextView paramName;
        //选中图标
        TextView selectedIcon;

        GeneralDataViewHolder(View itemView) {
            super(itemView);
            this.paramName = itemView.findViewById(R.id.paramname);
            this.selectedIcon = itemView.findViewById(R.id.issel);
        }
    }
}
