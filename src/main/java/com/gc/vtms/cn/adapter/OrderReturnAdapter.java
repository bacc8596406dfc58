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
import com.gc.vtms.cn.bean.OrderReurnBean;
import com.gc.vtms.cn.util.CommonUtils;

/**
 * 类 名：OrderReturn Adapter
 * <p>
 * 描 述：订单归档RecyclerView适配器模式
 */
public class OrderReturnAdapter extends BaseRecyclerAdapter<OrderReurnBean.DataBean> {
    private Context mContext;

    public OrderReturnAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /*
     * 绑定 ViewHolder
     */
    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, OrderReurnBean.DataBean data, int position) {

        OrderReturnViewHolder orderReturnViewHolder = (OrderReturnViewHolder) holder;
        //时间
        orderReturnViewHolder.createTime.setText("上传时间：" + data.getCreateTime());
        //content
        orderReturnViewHolder.remark.setText(CommonUtils.emptyIfBlank(data.getRemarks()));
        //是否邮寄
        orderReturnViewHolder.isExpress.setText(CommonUtils.isBlank(data.getExpressCompany()) ? "否" : "是");
        //快递公司名称
        orderReturnViewHolder.expressName.setText(CommonUtils.emptyIfBlank(data.getExpressCompany()));
        //单号
        orderReturnViewHolder.orderNo.setText(CommonUtils.emptyIfBlank(data.getExpressForm()));

        //图片集合
        if (CommonUtils.isBlank(data.getImg())) {
            orderReturnViewHolder.imageContainer.setVisibility(View.GONE);
        } else {
            orderReturnViewHolder.imageContainer.setVisibility(View.VISIBLE);

            ImageAdapter imageAdapter = new ImageAdapter(mContext);
            GridLayoutManager imageLayoutManager = new GridLayoutManager(mContext, 4);
            orderReturnViewHolder.imageList.setLayoutManager(imageLayoutManager);
            orderReturnViewHolder.imageList.setAdapter(imageAdapter);
            imageAdapter.setData(CommonUtils.splitCommas(data.getImg()));
        }
    }

    /*
     * 加载创建ViewHolder
     */
    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new OrderReturnViewHolder(layoutInflater.inflate(R.layout.item_order_return, parent, false));
    }

    /*
     * View视图布局
     */
    private static class OrderReturnViewHolder extends RecyclerView.ViewHolder {
        //时间
        TextView createTime;
        //content
        TextView remark;
        //图片集合
        RecyclerView imageList;
        //图片集合
        LinearLayout imageContainer;
        //是否邮寄
        TextView isExpress;
        //快递公司名称
        TextView expressName;
        //单号
        TextView orderNo;

        OrderReturnViewHolder(View itemView) {
            super(itemView);
            this.createTime = itemView.findViewById(R.id.time);
            this.remark = itemView.findViewById(R.id.et_remark);
            this.imageList = itemView.findViewById(R.id.img_recyclerview);
            this.imageContainer = itemView.findViewById(R.id.lay_re);
            this.isExpress = itemView.findViewById(R.id.isexpress);
            this.expressName = itemView.findViewById(R.id.expressname);
            this.orderNo = itemView.findViewById(R.id.orderno);
        }
    }
}
