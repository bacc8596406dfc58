/*
 * Shows the user's payroll as an expandable list with one group per month. initViews sets up the
 * title bar and refresh spinner, creates the presenter and starts the first request. Results come
 * back through showPayList, which stops the spinner and then either rebuilds the adapter from the
 * returned months or shows the message as a toast. Pull-to-refresh sends the same request again,
 * and the back label finishes the activity.
 */
package com.gc.vtms.cn.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.adapter.PayRollAdapter;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.PayListBean;
import com.gc.vtms.cn.bean.PayRollBean;
import com.gc.vtms.cn.callback.SelectCallback;
import com.gc.vtms.cn.presenter.PayListPresenter;
import com.gc.vtms.cn.util.Logger2;
import com.gc.vtms.cn.view.PayListView;

import java.util.ArrayList;
import java.util.List;

public class PayListActivity extends BaseActivity implements PayListView {

    private SelectCallback payPresenter;

    @Bind(R.id.pay_list)
    ExpandableListView payList;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.text_left)
    TextView textLeft;
    @Bind(R.id.text_title)
    TextView textTitle;

    private PayRollAdapter payAdapter;
    @Override
    protected void initViews() {
        super.initViews();
        textLeft.setVisibility(View.VISIBLE);
        textTitle.setText("工资单");
        payPresenter = new PayListPresenter(this,this);
        // Passing null removes the list's default expand/collapse arrow from each group row.
        payList.setGroupIndicator(null);
        // 顶部刷新的样式
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color2,
                R.color.swiperefresh_color1, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        // The spinner is switched on by hand for the first load. showPayList switches it off
        // whatever the outcome, and the same happens after a pull-to-refresh.
        mSwipeRefreshLayout.setRefreshing(true);
        payPresenter.getPayList("");
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                payPresenter.getPayList("");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_list;
    }

    @Override
    public void showPayList(PayListBean payListBean, boolean success, String msg) {
        mSwipeRefreshLayout.setRefreshing(false);

        // On failure the previous adapter stays in place, so the last loaded list stays visible
        // under the toast.
        if (success){
            List<PayRollBean> lists = new ArrayList<>();
            // every month becomes its own group holding that month's entry as the only child
            for (PayListBean.DataBean dataBean :payListBean.getData()){
                PayRollBean payRollBean = new PayRollBean();
                // Each group takes the month and real-salary values from its single entry. For
                // example, three returned months give three groups, and each one expands to
                // exactly one child.
                payRollBean.setTitle(dataBean.getYearMonth());
                payRollBean.setPayMoney(dataBean.getRealSalary());
                List<PayListBean.DataBean> payLists = new ArrayList<>();
                payLists.add(dataBean);
                payRollBean.setPayList(payLists);
                lists.add(payRollBean);
            }
            Logger2.logInfo("----list----",lists.toString()+"");
            // A new adapter over a new list replaces the old one after every successful load. An
            // empty data list yields an adapter with no groups.
            payAdapter = new PayRollAdapter(this,lists);
            payList.setAdapter(payAdapter);

        }else {
            showToast(msg);
        }
    }

    @OnClick(R.id.text_left)
    public void onViewClicked() {
        this.finish();
    }
    
}
