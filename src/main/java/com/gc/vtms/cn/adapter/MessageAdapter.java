package com.gc.vtms.cn.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.base.BaseRecyclerAdapter;
import com.gc.vtms.cn.bean.MessageInfo;
import com.gc.vtms.cn.ui.MessageInfoActivity;
import com.gc.vtms.cn.util.CommonUtils;

/**
 * 类 名：Message Adapter
 * <p>
 * 描 述：消息RecyclerView适配器模式
 */
public class MessageAdapter extends BaseRecyclerAdapter<MessageInfo.DataBean> {

    private Context mContext;

    public MessageAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /*
     * 绑定 ViewHolder
     */
    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, final MessageInfo.DataBean data, int position) {
        final MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
        //标题*
        messageViewHolder.title.setText("");
        //发送人
        messageViewHolder.sender.setText("发送人：" + CommonUtils.emptyIfBlank(data.getSender()));
        //发送时间
        messageViewHolder.sendTime.setText("发送时间：" + data.getSendTime());
        //内容
        messageViewHolder.content.setText(data.getContent());
        //更多
        messageViewHolder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, MessageInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", data);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    /*
     * 加载创建ViewHolder
     */
    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(layoutInflater.inflate(R.layout.item_message, parent, false));
    }

    /*
     * View视图布局
     */
    private static class MessageViewHolder extends RecyclerView.ViewHolder {
        //标题*
        TextView title;
        //发送人
        TextView sender;
        //发送时间
        TextView sendTime;
        //内容
        TextView content;
        //更多
        RelativeLayout moreLayout;

        MessageViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.msgtitle);
            this.sender = itemView.findViewById(R.id.msgfrom);
            this.sendTime = itemView.findViewById(R.id.sendtime);
            this.content = itemView.findViewById(R.id.content);
            this.moreLayout = itemView.findViewById(R.id.more);
        }
    }
}
