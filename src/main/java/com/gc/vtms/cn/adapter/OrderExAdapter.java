package com.gc.vtms.cn.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.base.BaseRecyclerAdapter;
import com.gc.vtms.cn.bean.OrderExBean;
import com.gc.vtms.cn.util.CommonUtils;

/**
 * 类 名：OrderEx Adapter
 * <p>
 * 描 述：订单异常RecyclerView适配器模式
 */
public class OrderExAdapter extends BaseRecyclerAdapter<OrderExBean.DataBean> {

    private Context mContext;

    public OrderExAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /*
     * 绑定 ViewHolder
     */
    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, OrderExBean.DataBean data, int position) {
        OrderExViewHolder orderExViewHolder = (OrderExViewHolder) holder;
        //异常类型
        orderExViewHolder.exceptionType.setText("异常类型：" + data.getTypeName());
        //上传时间
        orderExViewHolder.createTime.setText("上传时间：" + data.getCreateDate());
        //备注
        orderExViewHolder.remark.setText(CommonUtils.emptyIfBlank(data.getDescribe()));
        //图片集合
        if (CommonUtils.isBlank(data.getFilePath())) {
            orderExViewHolder.imageContainer.setVisibility(View.GONE);
        } else {
            orderExViewHolder.imageContainer.setVisibility(View.VISIBLE);

            ImageAdapter imageAdapter = new ImageAdapter(mContext);
            GridLayoutManager imageLayoutManager = new GridLayoutManager(mContext, 4);
            orderExViewHolder.imageList.setLayoutManager(imageLayoutManager);
            orderExViewHolder.imageList.setAdapter(imageAdapter);
            imageAdapter.setData(CommonUtils.splitCommas(data.getFilePath()));
        }
    }

    /*
     * 加载创建ViewHolder
     */
    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new OrderExViewHolder(layoutInflater.inflate(R.layout.item_order_ex_info, parent, false));
    }

    /*
     * View视图布局
     */
    private static class OrderExViewHolder extends RecyclerView.ViewHolder {
        //异常类型
        TextView exceptionType;
        //上传时间
        TextView createTime;
        //备注
        TextView remark;
        //图片集合
        RecyclerView imageList;
        //图片集合
        LinearLayout imageContainer;

        OrderExViewHolder(View itemView) {
            super(itemView);
            this.exceptionType = itemView.findViewById(R.id.extype);
            this.createTime = itemView.findViewById(R.id.extime);
            this.remark = itemView.findViewById(R.id.et_remark);
            this.imageList = itemView.findViewById(R.id.img_recyclerview);
            this.imageContainer = itemView.findViewById(R.id.lay_re);
        }
    }
}
