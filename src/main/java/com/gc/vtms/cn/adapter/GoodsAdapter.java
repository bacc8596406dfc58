package com.gc.vtms.cn.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.base.BaseRecyclerAdapter;
import com.gc.vtms.cn.bean.TaskOrderBean;

/**
 * 类 名：Goods Adapter
 * <p>
 * 描 述：货品RecyclerView适配器模式（部分）
 */
public class GoodsAdapter extends BaseRecyclerAdapter<TaskOrderBean.DataBean.GoodsListBean> {

    public GoodsAdapter(Context context) {
        super(context);
    }

    /*
     * 绑定 ViewHolder
     */
    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, final TaskOrderBean.DataBean.GoodsListBean data, int position) {
        GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
        //货品名称
        goodsViewHolder.goodsName.setText(data.getGoodsName());
        //货品类型
        goodsViewHolder.goodsType.setText(data.getGoodsType());
        //货品数量
        goodsViewHolder.quantity.setText(data.getQuantity());
        //货品重量
        goodsViewHolder.weight.setText(data.getWeight());
        //货品体积
        goodsViewHolder.volume.setText(data.getVolume());
    }

    /*
     * 加载创建ViewHolder
     */
    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(layoutInflater.inflate(R.layout.item_goods, parent, false));
    }

    /*
     * View视图布局
     */
    private static class GoodsViewHolder extends RecyclerView.ViewHolder {

        //货品名称
        TextView goodsName;
        //货品类型
        TextView goodsType;
        //数量
        TextView quantity;
        //重量
        TextView weight;
        //体积
        TextView volume;

        GoodsViewHolder(View itemView) {
            super(itemView);
            this.goodsName = itemView.findViewById(R.id.goodsname);
            this.goodsType = itemView.findViewById(R.id.goodstype);
            this.quantity = itemView.findViewById(R.id.goodsnumber);
            this.weight = itemView.findViewById(R.id.goodsweight);
            this.volume = itemView.findViewById(R.id.goodsvolume);
        }
    }
}
