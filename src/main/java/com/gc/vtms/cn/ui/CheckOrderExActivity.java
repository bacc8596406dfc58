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
import com.gc.vtms.cn.adapter.OrderExAdapter;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.OrderExBean;
import com.gc.vtms.cn.callback.MessageCallback;
import com.gc.vtms.cn.presenter.OrderExceptionPresenter;
import com.gc.vtms.cn.view.OrderExceptionView;

import java.util.ArrayList;
import java.util.List;

public class CheckOrderExActivity extends BaseActivity implements OrderExceptionView {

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
    private MessageCallback presenter;
    private OrderExAdapter adapter;
    private String orderNo;
    private boolean history;
    List<OrderExBean.DataBean> exceptionList = new ArrayList<>();

    @Override
    protected void initViews() {
        super.initViews();
        Bundle bundle = getIntent().getExtras();
        orderNo = (String) bundle.getSerializable("orderno");
        adapter = new OrderExAdapter(this);
        mExRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mExRecyclerview.setAdapter(adapter);
        presenter = new OrderExceptionPresenter(this, this);

        textLeft.setVisibility(View.VISIBLE);
        textTitle.setText("查看订单异常");
        textRight.setText("添加");
        mTaskTip.setText("暂无订单异常");

        history = bundle.getBoolean("history");
        if (history) {//历史记录不能添加异常
            textRight.setVisibility(View.GONE);
        } else {
            textRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getExceptionList(orderNo);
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
                intent.setClass(this, OrderExceptionActivity.class);
                intent.putExtra("orderno", orderNo);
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
    public void showExceptionList(OrderExBean orderExBean, boolean success, String message) {
        if (exceptionList.size() > 0) {
            exceptionList.clear();
        }
        if (success && orderExBean.getData() != null && orderExBean.getData().size() > 0) {
            exceptionList.addAll(orderExBean.getData());
            adapter.setData(exceptionList);
            mExRecyclerview.setVisibility(View.VISIBLE);
            mTaskTip.setVisibility(View.GONE);
        } else {
            adapter.setData(exceptionList);
            mExRecyclerview.setVisibility(View.GONE);
            mTaskTip.setVisibility(View.VISIBLE);
        }
    }
}
