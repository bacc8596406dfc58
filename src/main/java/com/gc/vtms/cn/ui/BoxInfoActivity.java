/*
 * Shows one task box's details and lets the user act on it. initViews reads id, type and title
 * from the intent extras, and initData sets the title and creates the presenter. onResume asks for
 * the box, and onBoxResult fills the text views. It also uses the status code to choose which
 * buttons show and what the confirm prompt says. The receipt button opens a confirm dialog.
 * Confirming posts message 1 to handler, which calls updateTaskStatus. A successful update fetches
 * the box again so the buttons follow the new status.
 */
package com.gc.vtms.cn.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.gc.vtms.cn.util.Logger2;
import com.gc.vtms.cn.view.OrderView;
import com.gc.vtms.cn.widget.DialogUtils;

/**
 * 任务箱详情Activity
 */
public class BoxInfoActivity extends BaseActivity implements OrderView {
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
    @Bind(R.id.lay_operation)
    LinearLayout layOperation;
    /**
     * Declared as ItemCallback but built as ActivityTransportPresenter. Only getBoxTransports and
     * updateTaskStatus are called on it.
     */
    private ItemCallback presenter;
    private String boxId;
    private String boxType;
    private String boxTitle;
    private AlertDialog confirmDialog = null;
    private String confirmMessage;
    private String taskStatus;
    /**
     * Starts as an empty DataBean, so the info extra sent to OperateBoxActivity holds an object
     * even before the first result arrives.
     */
    private TaskBoxBean.DataBean boxData = new TaskBoxBean.DataBean();

    @Override
    protected void initViews() {
        super.initViews();
        // The activity must be started with extras. getExtras returns null otherwise, and the next
        // line would throw.
        Bundle bundle = getIntent().getExtras();
        boxId = bundle.getString("id");
        boxType = bundle.getString("type");
        boxTitle = bundle.getString("title");
        Logger2.logInfo("------------", "----" + boxId);
        Logger2.logInfo("------------", "----" + boxType);
    }

    @Override
    protected void initData() {
        super.initData();
        textLeft.setVisibility(View.VISIBLE);
        // If no title extra was passed, string concatenation shows the word null before 详情.
        mTextTitle.setText(boxTitle + "详情");
        presenter = new ActivityTransportPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boxinfo;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the status after OperateBoxActivity or the dialog
        // flow returns.
        presenter.getBoxTransports(boxId, boxType);
    }

    @Override
    public void onOrderResult(TaskOrderBean data, boolean isSuccess, String msg) {

    }

    @Override
    public void onBoxResult(TaskBoxBean bean, boolean isSuccess, String msg) {
        if (isSuccess) {
            boxData = bean.getData();
            // Status "10" shows only the receipt button with a fixed prompt. "60" shows both
            // buttons and names the receipt button and prompt after the operation type. Any other
            // value hides both buttons, and confirmMessage keeps whatever it held before.
            taskStatus = bean.getData().getTastStatus();
            if ("10".equals(taskStatus)) {
                btnReceipt.setVisibility(View.VISIBLE);
                btnLookBox.setVisibility(View.GONE);
                confirmMessage = "您确定要接单吗？";
                btnReceipt.setText("接单");
            } else if ("60".equals(taskStatus)) {
                btnReceipt.setVisibility(View.VISIBLE);
                btnLookBox.setVisibility(View.VISIBLE);
                btnReceipt.setText(bean.getData().getOperationTypeName());
                confirmMessage = "您确定要" + bean.getData().getOperationTypeName() + "吗？";
            } else if ("70".equals(taskStatus)) {
                btnReceipt.setVisibility(View.GONE);
                btnLookBox.setVisibility(View.GONE);
            } else {
                btnReceipt.setVisibility(View.GONE);
                btnLookBox.setVisibility(View.GONE);
            }
            // A blank box number prints as an empty string after the label rather than as null.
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
        if (isSuccess) {
            showToast("接单成功");
            // Fetching again lets onBoxResult recompute the buttons for the updated status.
            presenter.getBoxTransports(boxId, boxType);
        } else {
            showToast(msg);
        }
    }

    public void showConfirmDialog(String message) {
        // confirmDialog holds whatever show() returns, and both button listeners dismiss it
        // through this field.
        confirmDialog = DialogUtils.buildConfirmDialog(this, "提示", message, "确定", "取消", false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                confirmDialog.dismiss();
                // The confirm button does not call the presenter itself. It sends message what=1
                // to handler, which does the update.
                Message msg = handler.obtainMessage();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                confirmDialog.dismiss();
            }
        }).show();
    }

    @OnClick({R.id.btn_receipt, R.id.btn_look_box, R.id.text_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_receipt:
                showConfirmDialog(confirmMessage);
                break;
            case R.id.btn_look_box:
                Intent intent = new Intent();
                intent.setClass(this, OperateBoxActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", boxId);
                // box_type carries the operation type name currently shown in mTaskType, not the
                // type extra this screen received.
                bundle.putString("box_type", mTaskType.getText().toString());
                bundle.putSerializable("info", boxData);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.text_left:
                finish();
                break;
        }
    }

    // Confirmed dialog posts message 1 to accept the task
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 1 triggers the update. The task is sent with its id and two empty
            // strings, and the reply comes back through onStatusUpdateResult.
            if (msg.what == 1) {
                presenter.updateTaskStatus(boxId, "", "");
            }
        }
    };
}
