/*
 * Lists traffic violation records and lets the user open UploadInfoActivity to handle a record.
 * onCreateItemViewHolder inflates item_peccancy. onBindItem fills the time, fine, place and
 * behaviour text, then sets the action button's label, background and enabled state from the
 * record's state. A click on the button sends the record's number, result remark and photo to the
 * upload screen.
 */
package com.gc.vtms.cn.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.base.BaseRecyclerAdapter;
import com.gc.vtms.cn.bean.PeccancyBean;
import com.gc.vtms.cn.ui.UploadInfoActivity;
import com.gc.vtms.cn.util.CommonUtils;

public class PeccancyAdapter extends BaseRecyclerAdapter<PeccancyBean.DataBean> {


    /**
     * Used for drawable lookups and to start the upload activity.
     */
    private Context mContext;

    public PeccancyAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * The item parameter is final so the click listener created below can capture it.
     */
    @Override
    protected void onBindItem(RecyclerView.ViewHolder viewHolder, final PeccancyBean.DataBean item, int position) {
        PeccancyViewHolder peccancyViewHolder = (PeccancyViewHolder) viewHolder;
        peccancyViewHolder.time.setText("违章时间:" + item.getRecordDate());
        // The fine goes through CommonUtils.zeroIfBlank before the ￥ prefix is added.
        peccancyViewHolder.money.setText("罚款:￥" + CommonUtils.zeroIfBlank(item.getMoney()));
        peccancyViewHolder.address.setText("地点：" + item.getAddress());
        peccancyViewHolder.reason.setText("行为：" + item.getRemark());
        // State "1" marks a processed record: the button reads 已处理, uses bg_btn_ed and is
        // disabled. Any other value, including null, gives an enabled 处理 button on bg_btn. All
        // three properties are reset in each branch because holders are recycled.
        if ("1".equals(item.getState())) {
            peccancyViewHolder.uploadButton.setText("已处理");
            peccancyViewHolder.uploadButton.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btn_ed));
            peccancyViewHolder.uploadButton.setEnabled(false);
        } else {
            peccancyViewHolder.uploadButton.setText("处理");
            peccancyViewHolder.uploadButton.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btn));
            peccancyViewHolder.uploadButton.setEnabled(true);
        }

        peccancyViewHolder.uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, UploadInfoActivity.class);
                // Appending "" turns the record number into a String extra.
                intent.putExtra("id", item.getRecordNo() + "");
                intent.putExtra("title", "违章处理");
                intent.putExtra("remark", item.getResultMark());
                intent.putExtra("file", item.getPhoto());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new PeccancyViewHolder(layoutInflater.inflate(R.layout.item_peccancy, parent, false));
    }

    /**
     * Static, so a holder keeps no reference to the adapter. Its views come from item_peccancy.
     */
    private static class PeccancyViewHolder extends RecyclerView.ViewHolder {

        TextView time;
        TextView money;
        TextView address;
        TextView reason;
        TextView uploadButton;

        PeccancyViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.pecctime);
            money = (TextView) itemView.findViewById(R.id.peccmoney);
            address = (TextView) itemView.findViewById(R.id.peccaddr);
            reason = (TextView) itemView.findViewById(R.id.peccreason);
            uploadButton = (TextView) itemView.findViewById(R.id.upimage);
        }
    }
}
