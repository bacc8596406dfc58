/*
 * Lists the goods of one transport order. newInstance stores the order id and type as arguments,
 * and initViews reads them back. initData sets up a vertical list with a GoodsAdapter and only
 * then asks TaskTransportPresenter for the order, so the adapter exists when the result arrives.
 * Each onOrderResult replaces the list contents: the response's goods on success, or nothing on
 * failure or an empty response.
 */
package com.gc.vtms.cn.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.adapter.GoodsAdapter;
import com.gc.vtms.cn.base.BaseFragment;
import com.gc.vtms.cn.bean.TaskBoxBean;
import com.gc.vtms.cn.bean.TaskOrderBean;
import com.gc.vtms.cn.callback.ItemCallback;
import com.gc.vtms.cn.presenter.TaskTransportPresenter;
import com.gc.vtms.cn.view.OrderView;

import java.util.ArrayList;
import java.util.List;

public class OrderGoodsFragment extends BaseFragment implements OrderView {
    @Bind(R.id.goods_recyclerview)
    RecyclerView mGoodsRecyclerview;

    private GoodsAdapter goodsAdapter;
    private String orderId;
    private String orderType;
    private ItemCallback presenter;
    /**
     * One list is reused and handed to the adapter on every result.
     */
    private List<TaskOrderBean.DataBean.GoodsListBean> goodsList = new ArrayList<>();

    static OrderGoodsFragment newInstance(String orderId, String orderType) {
        OrderGoodsFragment fragment = new OrderGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", orderId);
        bundle.putString("type", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(View mView) {
        super.initViews(mView);
        // Assumes creation through newInstance; otherwise getArguments is null.
        Bundle bundle = getArguments();
        orderId = bundle.getString("id");
        orderType = bundle.getString("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods;
    }

    @Override
    protected void initData() {
        super.initData();
        goodsAdapter = new GoodsAdapter(context);
        mGoodsRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        mGoodsRecyclerview.setAdapter(goodsAdapter);

        presenter = new TaskTransportPresenter(context,this);
        presenter.getTransports(orderId,orderType);
    }

    @Override
    public void onOrderResult(TaskOrderBean taskOrderBean, boolean isSuccess, String message) {
        // Cleared first, so a repeated result replaces the goods instead of appending duplicates.
        if (goodsList.size() > 0){ goodsList.clear();}
        if (isSuccess){
            // A null or empty goods list shows "无数据" and leaves the adapter with an empty list.
            if (taskOrderBean.getData().getGoodsList()!=null&&taskOrderBean.getData().getGoodsList().size() > 0){
                goodsList.addAll(taskOrderBean.getData().getGoodsList());
                goodsAdapter.setData(goodsList);
            }else {
                showToast("无数据");
                if (goodsList.size() > 0){ goodsList.clear();}
                goodsAdapter.setData(goodsList);
            }
        }else {
            // On failure the message is shown and the list is emptied, so stale goods do not stay
            // on screen.
            showToast(message);
            if (goodsList.size() > 0){ goodsList.clear();}
            goodsAdapter.setData(goodsList);
        }
    }

    @Override
    public void onBoxResult(TaskBoxBean taskBoxBean, boolean isSuccess, String message) {

    }

    @Override
    public void onStatusUpdateResult(boolean isSuccess, String message) {

    }
}
