package com.gc.vtms.cn.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.TaskBoxBean;
import com.gc.vtms.cn.bean.TaskOrderBean;
import com.gc.vtms.cn.callback.ItemCallback;
import com.gc.vtms.cn.presenter.ActivityTransportPresenter;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.view.OrderView;

/**
 * 历史任务箱详情Activity（只读）
 */
public class BoxInfoHistoryActivity extends BaseActivity implements OrderView {
    @Bind(R.id.boxinfono)
    TextView mBoxInfoNo;
    @Bind(R.id.boxstatus)
    TextView mBoxStatus;
    @Bind(R.id.tasktype)
    TextView mTaskType;
    @Bind(R.id.boxinfostate)
    TextView mBoxInfoState;
    @Bind(R.id.stationno)
    TextView mStationNo;
    @Bind(R.id.boxname)
    TextView mBoxName;
    @Bind(R.id.boxphoe)
    TextView mBoxPhone;
    @Bind(R.id.btn_receipt)
    Button btnReceipt;
    @Bind(R.id.btn_look_box)
    Button btnLookBox;
    @Bind(R.id.text_title)
    TextView mTextTitle;
    @Bind(R.id.text_left)
    TextView textLeft;
    private ItemCallback presenter;
    private String boxId;
    private String boxType;
    private String boxTitle;
    private TaskBoxBean.DataBean boxData = new TaskBoxBean.DataBean();

    @Override
    protected void initViews() {
        super.initViews();
        Bundle bundle = getIntent().getExtras();
        boxId = bundle.getString("id");
        boxType = bundle.getString("type");
        boxTitle = bundle.getString("title");
    }

    @Override
    protected void initData() {
        super.initData();
        textLeft.setVisibility(View.VISIBLE);
        mTextTitle.setText(boxTitle + "详情");
        btnReceipt.setVisibility(View.GONE);
        presenter = new ActivityTransportPresenter(this, this);
        presenter.getBoxTransports(boxId, boxType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boxinfo;
    }

    @Override
    public void onOrderResult(TaskOrderBean data, boolean isSuccess, String msg) {

    }

    @Override
    public void onBoxResult(TaskBoxBean bean, boolean isSuccess, String msg) {
        if (isSuccess) {
            boxData = bean.getData();
            btnLookBox.setVisibility(View.VISIBLE);
            mBoxInfoNo.setText("箱号: " + (CommonUtils.isBlank(bean.getData().getNo()) ? "" : bean.getData().getNo()));
            mBoxStatus.setText(bean.getData().getTastStatusOther());
            mTaskType.setText(bean.getData().getOperationTypeName());
            mBoxInfoState.setText(bean.getData().getType());
            mStationNo.setText(bean.getData().getStation());
            mBoxName.setText(bean.getData().getContacts());
            mBoxPhone.setText(bean.getData().getTelephone());
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onStatusUpdateResult(boolean isSuccess, String msg) {

    }

    @OnClick({R.id.btn_look_box, R.id.text_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_look_box:
                Intent intent = new Intent();
                intent.setClass(this, OperateBoxHistoryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", boxId);
                bundle.putSerializable("info", boxData);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.text_left:
                finish();
                break;
        }
    }
}
