/*
 * Shows the base details of one transport order. newInstance packs the order id, type and type
 * name into arguments, and initViews reads them back. initData then creates a
 * TaskTransportPresenter with this fragment as its OrderView and requests the order, so it relies
 * on the fields initViews set. A successful onOrderResult fills the text views and keeps the bean.
 * Tapping the address-list layout hands that kept bean to DistributionListActivity.
 */
package com.gc.vtms.cn.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.base.BaseFragment;
import com.gc.vtms.cn.bean.TaskBoxBean;
import com.gc.vtms.cn.bean.TaskOrderBean;
import com.gc.vtms.cn.callback.ItemCallback;
import com.gc.vtms.cn.presenter.TaskTransportPresenter;
import com.gc.vtms.cn.view.OrderView;

public class OrderBaseFragment extends BaseFragment implements OrderView {
    @Bind(R.id.orderno)
    TextView mOrderNo;
    @Bind(R.id.ordertype)
    TextView mOrderType;
    @Bind(R.id.startaddr)
    TextView mStartAddr;
    @Bind(R.id.endaddr)
    TextView mEndAddr;
    @Bind(R.id.startplace)
    TextView mStartPlace;
    @Bind(R.id.startlinker)
    TextView mStartLinker;
    @Bind(R.id.startlinkerphone)
    TextView mStartLinkerPhone;
    @Bind(R.id.endplace)
    TextView mEndPlace;
    @Bind(R.id.endlinkername)
    TextView mEndLinkerName;
    @Bind(R.id.linkerphone)
    TextView mLinkerPhone;
    @Bind(R.id.addrlistlay)
    RelativeLayout addrlistlay;

    private String orderId;
    private String orderType;
    private String orderTypeName;
    private ItemCallback presenter;

    /**
     * Starts as an empty bean and is replaced only by a successful result, so a tap before then
     * reads this default instance.
     */
    private TaskOrderBean taskOrder = new TaskOrderBean();
    /**
     * The keys "id", "type" and "typename" must match the ones initViews reads back.
     */
    static OrderBaseFragment newInstance(String orderId, String orderType, String orderTypename) {
        OrderBaseFragment fragment = new OrderBaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", orderId);
        bundle.putString("type", orderType);
        bundle.putString("typename", orderTypename);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(View mView) {
        super.initViews(mView);
        // Assumes creation through newInstance; without arguments getArguments returns null and
        // the reads below fail.
        Bundle bundle = getArguments();
        orderId = bundle.getString("id");
        orderType = bundle.getString("type");
        orderTypeName = bundle.getString("typename");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orderbase;
    }

    @Override
    protected void initData() {
        super.initData();
        // Passing this fragment as the view makes it the receiver of the order result.
        presenter = new TaskTransportPresenter(context, this);
        presenter.getTransports(orderId, orderType);
    }

    @Override
    public void onOrderResult(TaskOrderBean taskOrderBean, boolean isSuccess, String message) {
        // On failure the fields keep their old text and taskOrder is not replaced, so the route
        // list still uses the previous order.
        if (isSuccess){
            taskOrder = taskOrderBean;
            mOrderNo.setText("订单号: " + taskOrderBean.getData().getOrderNo());
            // The type label comes from the argument passed in, not from the response.
            mOrderType.setText(orderTypeName);
            mStartAddr.setText(taskOrderBean.getData().getOrigins());
            mEndAddr.setText(taskOrderBean.getData().getDestinations());
            mStartPlace.setText(taskOrderBean.getData().getStartPlace());
            mStartLinker.setText(taskOrderBean.getData().getStartLinker());
            mStartLinkerPhone.setText(taskOrderBean.getData().getStartTelephone());
            mEndPlace.setText(taskOrderBean.getData().getEndPlace());
            mEndLinkerName.setText(taskOrderBean.getData().getEndLinker());
            mLinkerPhone.setText(taskOrderBean.getData().getEndTelephone());
        }else {
            showToast(message);
        }
    }

    /**
     * Box and status results are part of OrderView but unused by this screen.
     */
    @Override
    public void onBoxResult(TaskBoxBean taskBoxBean, boolean isSuccess, String message) {

    }

    @Override
    public void onStatusUpdateResult(boolean isSuccess, String message) {

    }

    @OnClick(R.id.addrlistlay)
    public void onViewClicked() {
        // A null or empty distribution list shows a toast and stays on this screen instead of
        // opening an empty list.
        if (taskOrder.getData().getDistributionList() == null||taskOrder.getData().getDistributionList().size() == 0){
            showToast("暂无途径地信息");
            return;
        }
        //路线列表
        Intent intent = new Intent();
        intent.setClass(context, DistributionListActivity.class);
        Bundle bundle = new Bundle();
        // The whole order bean is passed as a Serializable under "order".
        bundle.putSerializable("order",taskOrder);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
