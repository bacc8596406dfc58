/*
 * Lists records for one month at a time in a RecyclerView, with the month shown in a label as
 * year-month text. initViews fills the label with the current month and loads it. The previous and
 * next buttons shift the label's month and request that month, and pull-to-refresh reloads
 * whatever month the label shows. Results come back through showPeccancyList, which stops the
 * spinner and hands the adapter either the new records or an empty list.
 */
package com.gc.vtms.cn.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.adapter.PeccancyAdapter;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.PeccancyBean;
import com.gc.vtms.cn.callback.ChangeCallback;
import com.gc.vtms.cn.presenter.PeccancyPresenter;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.view.PeccancyView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PeccancyActivity extends BaseActivity implements PeccancyView {
    @Bind(R.id.select_time)
    TextView mSelectTime;
    @Bind(R.id.pay_recyclerview)
    RecyclerView mHistoryRecyclerview;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_left)
    TextView textLeft;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private ChangeCallback peccancyPresenter;
    private PeccancyAdapter peccancyAdapter;


    private int year;
    private int month;
    private String selectedDate;
    /**
     * One list instance is reused for every response and handed to the adapter each time. It is
     * cleared before new data is added.
     */
    private List<PeccancyBean.DataBean> peccancyList = new ArrayList<>();

    @Override
    protected void initViews() {
        super.initViews();
        textLeft.setVisibility(View.VISIBLE);
        peccancyPresenter = new PeccancyPresenter(this,this);
        peccancyAdapter = new PeccancyAdapter(this);
        mHistoryRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mHistoryRecyclerview.setAdapter(peccancyAdapter);
        textTitle.setText("违章处理");
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        year = ca.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, hence the month + 1 below. In March it is 2, so 3 goes
        // to twoDigits.
        month = ca.get(Calendar.MONTH);


        selectedDate = year + "-"

                + CommonUtils.twoDigits(month + 1);

        mSelectTime.setText(selectedDate);
        // 顶部刷新的样式
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color2,
                R.color.swiperefresh_color1, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        mSwipeRefreshLayout.setRefreshing(true);
        // Every later request reads the month back from the label text, so the label holds the
        // selected month and selectedDate is not read again.
        peccancyPresenter.getPeccancyList(mSelectTime.getText().toString());
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                peccancyPresenter.getPeccancyList(mSelectTime.getText().toString());
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_history;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showPeccancyList(PeccancyBean bean, boolean success, String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Clearing first means an empty or failed response leaves the adapter with nothing, not
        // the previous month's records.
        if (peccancyList.size() >0){
            peccancyList.clear();
        }
        if (success){
            if (bean.getData() !=null && bean.getData().size() >0){
                peccancyList.addAll(bean.getData());
                peccancyAdapter.setData(peccancyList);
            }else {
                showToast("无记录");
                peccancyAdapter.setData(peccancyList);
            }
        }else {
            // When success is false the bean is not read at all, so only the toast and the empty
            // list result.
            showToast("无记录");
            peccancyAdapter.setData(peccancyList);
        }
    }

    @OnClick({R.id.select_time, R.id.select_before, R.id.select_next,R.id.text_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_time:
                break;
            case R.id.select_before:

                // previousMonth and nextMonth take the label's year-month text and return the new
                // one. Both branches put the result in the label and request it, so a later
                // pull-to-refresh reloads that same month.
                String preMonth = CommonUtils.previousMonth(mSelectTime.getText().toString());
                mSelectTime.setText(preMonth);
                peccancyPresenter.getPeccancyList(preMonth);
                break;
            case R.id.select_next:
                String nextMonth = CommonUtils.nextMonth(mSelectTime.getText().toString());
                peccancyPresenter.getPeccancyList(nextMonth);
                mSelectTime.setText(nextMonth);
                break;
            case R.id.text_left:
                this.finish();
                break;
        }
    }
}
