/*
 * Shows an order's details as two fragments, base info and goods, swapped inside one container by
 * a radio group. initViews reads the order id, type and type name from the launching intent's
 * extras. initData builds both fragments from those values and adds the base one, and
 * switchFragment then hides and shows fragments by the index held in currentIndex. The activity
 * also acts as the TransportView for a presenter, showing a toast and finishing when a status
 * update succeeds.
 */
package com.gc.vtms.cn.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.TaskBoxBean;
import com.gc.vtms.cn.bean.TaskOrderBean;
import com.gc.vtms.cn.callback.ItemCallback;
import com.gc.vtms.cn.presenter.ActivityTransportPresenter;
import com.gc.vtms.cn.util.Logger2;
import com.gc.vtms.cn.view.TransportView;

/**
 * 订单详情
 */

public class OrderInfoActivity extends BaseActivity implements TransportView {

    @Bind(R.id.rg_info)
    RadioGroup mRGInfo;
    @Bind(R.id.fl_container)
    FrameLayout flContainer;

    private ItemCallback presenter;
    private String orderId;
    private Fragment[] fragments;
    private int currentIndex;
    private String orderType;
    private String typeName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderinfo;
    }

    @Override
    protected void initViews() {
        super.initViews();
        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getString("id");
        orderType = bundle.getString("type");
        typeName = bundle.getString("typename");
        Logger2.logInfo("------------","----"+orderId);
        // Checking before the listener is attached fires no callback, so no fragment switch runs
        // here.
        mRGInfo.check(R.id.rb_base);
        mRGInfo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_base:
                        switchFragment(0);
                        break;
                    case R.id.rb_goods:
                        switchFragment(1);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new ActivityTransportPresenter(this, this);
        OrderBaseFragment baseFragment = OrderBaseFragment.newInstance(orderId, orderType, typeName);
        OrderGoodsFragment goodsFragment = OrderGoodsFragment.newInstance(orderId, orderType);
        fragments = new Fragment[]{baseFragment, goodsFragment};
        // The base fragment is added directly because currentIndex starts at 0, so the
        // switchFragment(0) below returns at once.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, baseFragment).commit();
        switchFragment(0);

    }

    /**
     * Hides the fragment at currentIndex and shows the one at index, adding it to the container on
     * first use. Example: going from 0 to 1 the first time, base is hidden, goods is added and
     * shown, and currentIndex becomes 1. Going back to 0 finds base already added and only shows
     * it. index must be 0 or 1 to fit the array.
     */
    private void switchFragment(int index) {
        if (currentIndex == index)
            return;

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(fragments[currentIndex]);
        if (!fragments[index].isAdded()) {
            ft.add(R.id.fl_container, fragments[index]).show(fragments[index]);
        } else
            ft.show(fragments[index]);
        ft.commit();
        currentIndex = index;
    }

    @OnClick({R.id.btn_receipt, R.id.btn_submit_ex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_receipt:
                break;
            case R.id.btn_submit_ex:
                break;
        }
    }

    @Override
    public void onStatusUpdateResult(boolean success, String msg) {
        if (success) {
            showToast("接单成功");
            finish();
        }else
        showToast(msg);
    }

    @Override
    public void onOrderResult(TaskOrderBean bean, boolean success, String msg) {

    }

    @Override
    public void onBoxResult(TaskBoxBean bean, boolean success, String msg) {

    }
}
