/*
 * Lists maintenance records one month at a time. The month label's text is the state: initViews
 * sets it to the current month, and the arrow buttons move it one month back or forward through
 * CommonUtils. Each change, and each onResume, calls presenter.requestRecords with that month. The
 * presenter answers through onRecordListResult, which refills the records list and gives it to the
 * adapter. The right title button opens MaintenanceApplyActivity, and the onResume reload after it
 * closes shows any new request.
 */
package com.gc.vtms.cn.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.adapter.MaintenanceAdapter;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.MiantenanceInfo;
import com.gc.vtms.cn.callback.MaintenanceCallback;
import com.gc.vtms.cn.presenter.MaintenancePresenter;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.view.MaintenanceView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MaintenanceHomeActivity extends BaseActivity implements MaintenanceView {


    @Bind(R.id.select_time)
    TextView mSelectTime;
    @Bind(R.id.text_left)
    TextView textLeft;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_right)
    TextView textRight;
    @Bind(R.id.pay_recyclerview)
    RecyclerView mHistoryRecyclerview;
    private MaintenanceCallback presenter;

    private MaintenanceAdapter adapter;

    private String currentMonth;
    private int year;
    private int month;
    private MiantenanceInfo info = new MiantenanceInfo();
    private List<MiantenanceInfo.DataBean> records = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintenance_home;
    }

    @Override
    protected void initViews() {
        super.initViews();
        presenter = new MaintenancePresenter(this, this);
        adapter = new MaintenanceAdapter(this);
        mHistoryRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mHistoryRecyclerview.setAdapter(adapter);

        textLeft.setVisibility(View.VISIBLE);
        textTitle.setText("维保申请");
        textRight.setText("申请");

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);//0-11
        // The label reads year, dash, month + 1; for example month index 0 becomes month 1.
        currentMonth = year + "-" + CommonUtils.twoDigits(month + 1);

        mSelectTime.setText(currentMonth);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after initViews, so the list is fetched
        // for whatever month the label shows.
        presenter.requestRecords(mSelectTime.getText().toString());
    }

    @OnClick({R.id.text_left, R.id.text_right, R.id.select_before, R.id.select_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_left:
                finish();
                break;
            case R.id.text_right:
                startActivity(new Intent(this, MaintenanceApplyActivity.class));
                break;
            case R.id.select_before:
                // The new month is written to the label before requesting it, so the label stays
                // the source of truth for the next arrow press.
                String preMonth = CommonUtils.previousMonth(mSelectTime.getText().toString());
                mSelectTime.setText(preMonth);
                presenter.requestRecords(preMonth);
                break;
            case R.id.select_next:
                String nextMonth = CommonUtils.nextMonth(mSelectTime.getText().toString());
                // The request uses the new month string directly, so fetching before updating the
                // label still asks for the right month.
                presenter.requestRecords(nextMonth);
                mSelectTime.setText(nextMonth);
                break;
        }
    }

    @Override
    public void onRecordListResult(MiantenanceInfo info, boolean success, String msg) {
        // The list is cleared before success is checked, so a failed or empty reply never leaves
        // the previous month's rows on screen.
        if (records.size() > 0) {
            records.clear();
        }
        if (success) {
            if (info.getData() != null && info.getData().size() > 0) {
                // info is replaced only when the reply holds records; otherwise the last non-empty
                // result is kept.
                this.info = info;
                records.addAll(info.getData());
                // The adapter gets the same list instance every time, cleared and refilled in
                // place.
                adapter.setData(records);
            } else {
                showToast("无记录");
                adapter.setData(records);
            }
        } else {
            showToast("无记录");
            adapter.setData(records);
        }
    }
    /**
     * Left empty: this screen only lists records and never submits a request.
     */
    @Override
    public void onApplyResult(boolean success, String msg) {

    }
}
