/*
 * Lists one month's leave requests and lets the user step between months or open the apply screen.
 * initViews creates the presenter and adapter and writes the current month into mSelectTime.
 * onResume and the month buttons ask the presenter for the month in that label. onLeaveListResult
 * refills historyList and hands it to the adapter. The text of mSelectTime is the only record of
 * which month is shown, so it must always hold a string that the presenter and CommonUtils accept.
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
import com.gc.vtms.cn.adapter.LeaveAdapter;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.HolidayListBean;
import com.gc.vtms.cn.presenter.LeavePresenter;
import com.gc.vtms.cn.presenter.impl.LeavePresenterImpl;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.view.HolidayListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 请假申请Activity(新)
 */
public class ApplyHistoryActivity extends BaseActivity implements HolidayListView {

    @Bind(R.id.select_time)
    TextView mSelectTime;
    @Bind(R.id.pay_recyclerview)
    RecyclerView mHistoryRecyclerview;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_right)
    TextView textRight;
    @Bind(R.id.text_left)
    TextView textLeft;
    private LeavePresenter presenter;
    private LeaveAdapter adapter;
    private String selectedTime;
    private int currentYear, currentMonth;
    /**
     * The same list instance is cleared and refilled on every result, then passed to the adapter
     * again.
     */
    private List<HolidayListBean.DataBean> historyList = new ArrayList<>();

    @Override
    protected void initViews() {
        super.initViews();
        presenter = new LeavePresenterImpl(this, this);
        adapter = new LeaveAdapter(this);
        mHistoryRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mHistoryRecyclerview.setAdapter(adapter);
        textLeft.setVisibility(View.VISIBLE);
        textTitle.setText("请假申请");
        textRight.setText("申请");
        Calendar currentTime = Calendar.getInstance();
        currentYear = currentTime.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero. In March it returns 2, so twoDigits below receives 3.
        currentMonth = currentTime.get(Calendar.MONTH);
        presenter = new LeavePresenterImpl(this, this);
        selectedTime = currentYear + "-" + CommonUtils.twoDigits(currentMonth + 1);
        mSelectTime.setText(selectedTime);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the label here, not the current date, means returning from the apply screen
        // reloads the month the user was viewing.
        presenter.requestLeaveList(mSelectTime.getText().toString());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_history_new;
    }

    @Override
    public void onLeaveListResult(HolidayListBean bean, boolean isSuccess, String msg) {
        // The list is cleared before success is checked, so a failed or empty reply leaves the
        // adapter showing nothing instead of the previous month.
        if (historyList.size() > 0) {
            historyList.clear();
        }
        if (isSuccess) {
            // This checks for a null or empty data list. On failure bean is not touched at all.
            if (bean.getData() != null && bean.getData().size() > 0) {
                historyList.addAll(bean.getData());
                adapter.setData(historyList);
            } else {
                showToast("无记录");
                adapter.setData(historyList);
            }
        } else {
            showToast("无记录");
            adapter.setData(historyList);
        }
    }

    @Override
    public void onSaveLeaveResult(boolean isSuccess, String msg) {

    }

    @OnClick({R.id.select_before, R.id.text_left, R.id.select_next, R.id.text_right, R.id.select_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both month buttons derive the new month from the label text. select_before updates
            // the label before requesting and select_next after, but each passes the same string
            // to both calls. select_time has no case, so its click does nothing here.
            case R.id.select_before:
                String previousTime = CommonUtils.previousMonth(mSelectTime.getText().toString());
                mSelectTime.setText(previousTime);
                presenter.requestLeaveList(previousTime);
                break;
            case R.id.select_next:
                String nextTime = CommonUtils.nextMonth(mSelectTime.getText().toString());
                presenter.requestLeaveList(nextTime);
                mSelectTime.setText(nextTime);
                break;
            case R.id.text_left:
                finish();
                break;
            case R.id.text_right:
                // This opens the apply screen. When it returns, onResume reloads the list.
                Intent intent = new Intent(this, HolidayApplyActivity.class);
                startActivity(intent);
                break;
        }
    }
}
