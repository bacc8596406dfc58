/*
 * Shows the returned-receipt list for one order and lets the user open OrderReturnActivity to add
 * a receipt. initViews reads the order number and history flag from the launching intent, sets up
 * the RecyclerView with an OrderReturnAdapter and creates a ReceiptPresenter. onResume asks the
 * presenter for the list, and the presenter answers through showReceiptList. That method refills
 * returnList and switches between the list and the empty tip. The right title text is hidden for
 * history orders.
 */
package com.gc.vtms.cn.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.adapter.OrderReturnAdapter;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.OrderReurnBean;
import com.gc.vtms.cn.callback.ResultCallback;
import com.gc.vtms.cn.presenter.ReceiptPresenter;
import com.gc.vtms.cn.view.OrderReturnView;

import java.util.ArrayList;
import java.util.List;

public class CheckOrderReturnActivity extends BaseActivity implements OrderReturnView {

    @Bind(R.id.ex_recyclerview)
    RecyclerView mExRecyclerview;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_right)
    TextView textRight;
    @Bind(R.id.text_left)
    TextView textLeft;
    @Bind(R.id.tasktip)
    TextView mTaskTip;
    private ResultCallback presenter;
    private OrderReturnAdapter adapter;
    private String orderNo;
    private boolean history;
    /**
     * A single list instance is handed to the adapter on every refresh; it is emptied and refilled
     * rather than replaced.
     */
    List<OrderReurnBean.DataBean> returnList = new ArrayList<>();

    @Override
    protected void initViews() {
        super.initViews();
        Bundle bundle = getIntent().getExtras();
        // The same value is forwarded under the "order" key when the right title text opens
        // OrderReturnActivity.
        orderNo = bundle.getString("order");
        adapter = new OrderReturnAdapter(this);
        mExRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mExRecyclerview.setAdapter(adapter);
        presenter = new ReceiptPresenter(this, this);

        textLeft.setVisibility(View.VISIBLE);
        textTitle.setText("查看回单");
        textRight.setText("添加回单");

        // getBoolean yields false when the launcher sets no "history" extra, so the add action
        // stays visible by default.
        history = bundle.getBoolean("history");
        if (history) {//历史记录不能添加回单
            textRight.setVisibility(View.GONE);
        } else {
            textRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than initViews also reloads the list each time the activity
        // returns to the foreground, such as after coming back from OrderReturnActivity.
        presenter.getReceiptList(orderNo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_orderex;
    }

    @OnClick({R.id.text_right, R.id.text_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_right:
                Intent intent = new Intent();
                intent.setClass(this, OrderReturnActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("order", orderNo);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.text_left:
                finish();
                break;
        }
    }

    @Override
    public void showResult(boolean success, String message) {

    }

    @Override
    public void showReceiptList(OrderReurnBean orderReurnBean, boolean success, String message) {
        // The list is cleared first so a reply never appends to the previous list; on success with
        // data it is refilled, otherwise the adapter gets it empty.
        if (returnList.size() > 0) {
            returnList.clear();
        }
        if (success) {
            if (orderReurnBean.getData() != null && orderReurnBean.getData().size() > 0) {
                returnList.addAll(orderReurnBean.getData());
                adapter.setData(returnList);
                mExRecyclerview.setVisibility(View.VISIBLE);
                mTaskTip.setVisibility(View.GONE);
            } else {
                // A null or empty data array counts as no receipts: the empty list is set, the
                // RecyclerView is hidden and the tip text is shown instead.
                adapter.setData(returnList);
                mExRecyclerview.setVisibility(View.GONE);
                mTaskTip.setVisibility(View.VISIBLE);
            }
        } else {
            if (returnList.size() > 0) {
                returnList.clear();
            }
            adapter.setData(returnList);
            mExRecyclerview.setVisibility(View.GONE);
            mTaskTip.setVisibility(View.VISIBLE);
        }
    }
}
