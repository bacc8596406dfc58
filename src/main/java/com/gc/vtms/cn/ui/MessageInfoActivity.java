/*
 * Shows one message passed in the starting intent as a serializable DataBean under "info", writing
 * its sender, send time and body into the bound views; the left text serves as a back button that
 * closes the page.
 */
package com.gc.vtms.cn.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.MessageInfo;
import com.gc.vtms.cn.util.CommonUtils;

/**
 * 信息详情
 */

public class MessageInfoActivity extends BaseActivity {

    @Bind(R.id.text_left)
    TextView textLeft;
    @Bind(R.id.text_title)
    TextView mTextTitle;
    @Bind(R.id.msgtitle)
    TextView mMsgTitle;
    @Bind(R.id.msgfrom)
    TextView mMsgFrom;

    @Bind(R.id.sendtime)
    TextView mSendTime;
    @Bind(R.id.content)
    TextView mContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_content;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Intent extras and the "info" entry must both be present here, or the calls below fail.
        MessageInfo.DataBean info = (MessageInfo.DataBean) getIntent().getExtras().getSerializable("info");
        textLeft.setVisibility(View.VISIBLE);
        mTextTitle.setText("信息详情");
        // The message title view is always left empty.
        mMsgTitle.setText("");
        mMsgFrom.setText("发送人：" + CommonUtils.emptyIfBlank(info.getSender()));
        mSendTime.setText("发送时间：" + info.getSendTime());
        mContent.setText(info.getContent());
    }

    @OnClick(R.id.text_left)
    public void onViewClicked() {
        // Closing the activity returns to the screen that opened it.
        finish();
    }
}
