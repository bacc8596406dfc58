/*
 * Shows penalty records in a RecyclerView, one item_penainfo row per record.
 * onCreateItemViewHolder builds the holder, and onBindItem copies the record's type, maintenance
 * remark and remarks into it. Each value passes through CommonUtils.emptyIfBlank first.
 */
package com.gc.vtms.cn.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.base.BaseRecyclerAdapter;
import com.gc.vtms.cn.bean.PenaltiesRecodes;
import com.gc.vtms.cn.util.CommonUtils;

public class PenaltiesRecordAdapter extends BaseRecyclerAdapter<PenaltiesRecodes.DataBean> {


    public PenaltiesRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder viewHolder, PenaltiesRecodes.DataBean item, int position) {
        PenaltiesViewHolder penaltiesViewHolder = (PenaltiesViewHolder) viewHolder;
        penaltiesViewHolder.type.setText(CommonUtils.emptyIfBlank(item.getType()));
        // The action field shows getMaintenanceRemark. getRemarks goes to the separate remark
        // field.
        penaltiesViewHolder.action.setText(CommonUtils.emptyIfBlank(item.getMaintenanceRemark()));
        penaltiesViewHolder.remark.setText(CommonUtils.emptyIfBlank(item.getRemarks()));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new PenaltiesViewHolder(layoutInflater.inflate(R.layout.item_penainfo, parent, false));
    }

    /**
     * Looks up the three text views once, when the row is created.
     */
    private static class PenaltiesViewHolder extends RecyclerView.ViewHolder {
        TextView type;
        TextView action;
        TextView remark;

        PenaltiesViewHolder(View itemView) {
            super(itemView);
            type = (TextView) itemView.findViewById(R.id.petype);
            action = (TextView) itemView.findViewById(R.id.peaction);
            remark = (TextView) itemView.findViewById(R.id.peremark);
        }
    }
}
