/*
 * Lists records for one month at a time in a RecyclerView, with the month held in a year-month
 * label. initViews sets the label to the current month and requests it. The previous/next buttons
 * step the label by one month and request the new one, and pull-to-refresh repeats the request for
 * the label's month. showPenalties receives each result, stops the spinner and gives the adapter
 * the returned records, or an empty list with a toast.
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
import com.gc.vtms.cn.adapter.PenaltiesRecordAdapter;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.PenaltiesRecodes;
import com.gc.vtms.cn.callback.DeleteCallback;
import com.gc.vtms.cn.presenter.PenaltiesPresenter;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.view.PenaltiesView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PenaltiesRecodActivity extends BaseActivity implements PenaltiesView {
    @Bind(R.id.pen_recyclerview)
    RecyclerView mHistoryRecyclerview;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_left)
    TextView textLeft;
    @Bind(R.id.select_time)
    TextView mSelectTime;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;


    private DeleteCallback penaltiesPresenter;
    private int year;
    private int month;
    private int day;
    private String selectedDate;
    private PenaltiesRecordAdapter penaltiesAdapter;
    /**
     * The same list object is cleared and refilled on every response, and it is passed to the
     * adapter each time.
     */
    private List<PenaltiesRecodes.DataBean> penaltiesList = new ArrayList<>();
    @Override
    protected void initViews() {
        super.initViews();
        textLeft.setVisibility(View.VISIBLE);
        textTitle.setText("奖惩记录");

        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        year = ca.get(Calendar.YEAR);
        // Calendar.MONTH starts at zero, so the label uses month+1. In December the field is 11
        // and 12 is passed to twoDigits.
        month = ca.get(Calendar.MONTH);
        day = ca.get(Calendar.DAY_OF_MONTH);

        penaltiesPresenter = new PenaltiesPresenter(this,this);
        penaltiesAdapter = new PenaltiesRecordAdapter(this);
        mHistoryRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mHistoryRecyclerview.setAdapter(penaltiesAdapter);


        selectedDate = year + "-"
                + CommonUtils.twoDigits(month+1) ;

        mSelectTime.setText(selectedDate);
        // 顶部刷新的样式
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color2,
                R.color.swiperefresh_color1, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        mSwipeRefreshLayout.setRefreshing(true);
        // The label text, not selectedDate, is what every request reads, so whatever the label
        // shows is the month that loads or refreshes.
        penaltiesPresenter.getPenaltiesList(mSelectTime.getText().toString());
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                penaltiesPresenter.getPenaltiesList(mSelectTime.getText().toString());
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_penalties;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showPenalties(PenaltiesRecodes records, boolean success, String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Clearing before checking the outcome means a failed or empty response shows no records,
        // not the previous month's.
        if (penaltiesList.size() >0){
            penaltiesList.clear();
        }
        if (success){
            if (records.getData() !=null && records.getData().size() >0){
                penaltiesList.addAll(records.getData());
                penaltiesAdapter.setData(penaltiesList);
            }else {
                showToast("无记录");
                penaltiesAdapter.setData(penaltiesList);
            }
        }else {
            // On failure the records object is not touched, so the user sees the toast over an
            // empty list.
            showToast("无记录");
            penaltiesAdapter.setData(penaltiesList);
        }
    }

    @OnClick({R.id.select_time, R.id.select_before, R.id.select_next,R.id.text_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_time:
                break;
            case R.id.select_before:

                // The label's year-month text goes into previousMonth or nextMonth and the
                // returned text is both shown and requested. This keeps the label and the loaded
                // month in step for the next pull-to-refresh.
                String preMonth = CommonUtils.previousMonth(mSelectTime.getText().toString());
                mSelectTime.setText(preMonth);
                penaltiesPresenter.getPenaltiesList(preMonth);
                break;
            case R.id.select_next:
                String nextMonth = CommonUtils.nextMonth(mSelectTime.getText().toString());
                penaltiesPresenter.getPenaltiesList(nextMonth);
                mSelectTime.setText(nextMonth);
                break;
            case R.id.text_left:
                this.finish();
                break;
        }
    }
}
