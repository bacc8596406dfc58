/*
 * Shows the stops of one task as a vertical timeline with two row kinds, box stops and order
 * stops. getItemViewType reads tastType from the list passed to the constructor and returns -1 for
 * "1" and -2 otherwise. onCreateItemViewHolder uses that code to pick item_task_container_new or
 * item_task_ordernfo_new. onBindItem branches on the holder's view type before casting it. Each
 * row colours connector segments above and below a marker according to the stop's status, then
 * fills in the stop details.
 */
package com.gc.vtms.cn.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.base.BaseRecyclerAdapter;
import com.gc.vtms.cn.bean.TaskInfoList;
import com.gc.vtms.cn.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskInfoAdapter extends BaseRecyclerAdapter<TaskInfoList.DataBean> {

    /**
     * View types are computed from this list, while onBindItem receives its item from the base
     * adapter. This list must therefore hold the same items in the same order, or a row's layout
     * could disagree with the item bound into it. The constructor replaces the initial empty
     * ArrayList.
     */
    List<TaskInfoList.DataBean> items = new ArrayList<>();
    private Context mContext;

    public TaskInfoAdapter(Context context, List<TaskInfoList.DataBean> items) {
        super(context);
        this.items = items;
        this.mContext = context;
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder viewHolder, TaskInfoList.DataBean item, int position) {
        // Branching on the holder's own view type keeps the cast consistent with the holder class
        // that onCreateItemViewHolder built.
        if (viewHolder.getItemViewType() == -1) {
            BoxViewHolder holder = (BoxViewHolder) viewHolder;
            // The first row hides its top connector so the timeline starts at the marker.
            // INVISIBLE rather than GONE keeps the space, so the markers stay aligned.
            if (position == 0) {
                holder.boxPathTop.setVisibility(View.INVISIBLE);
            } else {
                holder.boxPathTop.setVisibility(View.VISIBLE);
            }
            // Status 70 paints the connectors and card in hint_color with the icon_path_normal
            // marker. Any other status uses lightblue connectors, the icon_path_end marker and an
            // item_color_bg card. Both branches set all four views because recycled holders keep
            // their old colours.
            if (item.getTastStatus() == 70) {
                holder.boxPathTop.setBackgroundColor(mContext.getResources().getColor(R.color.hint_color));
                holder.boxPathTip.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_path_normal));
                holder.boxPathBottom.setBackgroundColor(mContext.getResources().getColor(R.color.hint_color));
                holder.boxContentLayout.setBackgroundColor(mContext.getResources().getColor(R.color.hint_color));
            } else {
                holder.boxPathTop.setBackgroundColor(mContext.getResources().getColor(R.color.lightblue));
                holder.boxPathTip.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_path_end));
                holder.boxPathBottom.setBackgroundColor(mContext.getResources().getColor(R.color.lightblue));
                holder.boxContentLayout.setBackgroundColor(mContext.getResources().getColor(R.color.item_color_bg));
            }

            // Box rows show their fields exactly as given, with no blank checks or labels.
            holder.boxName.setText(item.getOperationTypeName());
            holder.boxType.setText(item.getTastStatusOther());
            holder.boxNo.setText(item.getNo());
            holder.boxAddress.setText(item.getStation());
            holder.boxContactName.setText(item.getContacts());
            holder.boxPhone.setText(item.getTelephone());
        } else {
            OrderViewHolder holder = (OrderViewHolder) viewHolder;
            // Order rows hide the top connector on the first row, as box rows do.
            if (position == 0) {
                holder.pathTop.setVisibility(View.INVISIBLE);
            } else {
                holder.pathTop.setVisibility(View.VISIBLE);
            }

            // The status colouring is the same as for box rows: 70 gives hint_color with
            // icon_path_normal, anything else gives lightblue with icon_path_end.
            if (item.getTastStatus() == 70) {
                holder.pathTop.setBackgroundColor(mContext.getResources().getColor(R.color.hint_color));
                holder.pathTip.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_path_normal));
                holder.pathBottom.setBackgroundColor(mContext.getResources().getColor(R.color.hint_color));
                holder.contentLayout.setBackgroundColor(mContext.getResources().getColor(R.color.hint_color));

            } else {
                holder.pathTop.setBackgroundColor(mContext.getResources().getColor(R.color.lightblue));
                holder.pathTip.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_path_end));
                holder.pathBottom.setBackgroundColor(mContext.getResources().getColor(R.color.lightblue));
                holder.contentLayout.setBackgroundColor(mContext.getResources().getColor(R.color.item_color_bg));

            }

            // Goods type and dispatching requirements are hidden when blank. When present they are
            // labelled, for example 货物类型：steel. Visibility is set in both branches so a recycled
            // row does not keep a stale state.
            if (CommonUtils.isBlank(item.getLightGoodsName())) {
                holder.goodsType.setVisibility(View.GONE);
            } else {
                holder.goodsType.setVisibility(View.VISIBLE);
                holder.goodsType.setText("货物类型：" + item.getLightGoodsName());
            }


            if (CommonUtils.isBlank(item.getDispatchingRequirements())) {
                holder.remark.setVisibility(View.GONE);
            } else {
                holder.remark.setVisibility(View.VISIBLE);
                holder.remark.setText("派车要求：" + item.getDispatchingRequirements());
            }

            // The remaining order fields are set as given, without labels.
            holder.orderNo.setText(item.getOrderNo());
            holder.orderType.setText(item.getTastStatusOther());
            holder.startArea.setText(item.getStartArea());
            holder.endArea.setText(item.getEndArea());
            holder.contactName.setText(item.getContactName());
            holder.contactPhone.setText(item.getContactPhone());
            holder.detailedArea.setText(item.getDetailedArea());

        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Any code other than -1 falls through to the order layout.
        if (viewType == -1)
            return new BoxViewHolder(layoutInflater.inflate(R.layout.item_task_container_new, parent, false));
        return new OrderViewHolder(layoutInflater.inflate(R.layout.item_task_ordernfo_new, parent, false));
    }


    @Override
    public int getItemViewType(int position) {
        // Only tastType "1" selects the box layout; null or any other value gives -2.
        if ("1".equals(items.get(position).getTastType())) { //箱货类型
            return -1;
        }
        return -2;
    }

    /**
     * Box stop row: text fields plus the connectors, marker and content layout that onBindItem
     * recolours by status.
     */
    private static class BoxViewHolder extends RecyclerView.ViewHolder {
        TextView boxName;
        TextView boxType;
        TextView boxNo;
        TextView boxAddress;
        TextView boxContactName;
        TextView boxPhone;
        TextView boxPathTop;
        ImageView boxPathTip;
        TextView boxPathBottom;
        LinearLayout boxContentLayout;

        BoxViewHolder(View itemView) {
            super(itemView);
            boxName = (TextView) itemView.findViewById(R.id.box_name);
            boxType = (TextView) itemView.findViewById(R.id.box_type);
            boxNo = (TextView) itemView.findViewById(R.id.boxno);
            boxAddress = (TextView) itemView.findViewById(R.id.boxaddr);
            boxContactName = (TextView) itemView.findViewById(R.id.boxcontactsname);
            boxPhone = (TextView) itemView.findViewById(R.id.boxphone);
            boxPathTop = (TextView) itemView.findViewById(R.id.boxpathtop);
            boxPathTip = (ImageView) itemView.findViewById(R.id.boxpathtip);
            boxPathBottom = (TextView) itemView.findViewById(R.id.boxpathbottom);
            boxContentLayout = (LinearLayout) itemView.findViewById(R.id.boxcontent_lay);
        }
    }

    /**
     * Order stop row: the same timeline views as a box row, plus order number, areas, contact,
     * goods type, remark and detailed area fields.
     */
    private static class OrderViewHolder extends RecyclerView.ViewHolder {

        TextView orderNo;
        TextView orderType;
        TextView startArea;
        TextView endArea;
        TextView contactName;
        TextView contactPhone;
        TextView remark;
        TextView goodsType;
        TextView detailedArea;
        TextView pathTop;
        ImageView pathTip;
        TextView pathBottom;
        LinearLayout contentLayout;

        OrderViewHolder(View itemView) {
            super(itemView);

            orderNo = (TextView) itemView.findViewById(R.id.orderno);
            orderType = (TextView) itemView.findViewById(R.id.ordertype);
            startArea = (TextView) itemView.findViewById(R.id.addrstart);
            endArea = (TextView) itemView.findViewById(R.id.addrend);
            contactName = (TextView) itemView.findViewById(R.id.contactsname);
            contactPhone = (TextView) itemView.findViewById(R.id.phone);
            remark = (TextView) itemView.findViewById(R.id.remark);
            goodsType = (TextView) itemView.findViewById(R.id.goodstype);
            detailedArea = (TextView) itemView.findViewById(R.id.addrarea);
            pathTop = (TextView) itemView.findViewById(R.id.orderpathtop);
            pathTip = (ImageView) itemView.findViewById(R.id.orderpathtip);
            pathBottom = (TextView) itemView.findViewById(R.id.orderpathbottom);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.ordercontent_lay);
        }
    }
}
