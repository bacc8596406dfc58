/*
 * Lists the distribution stops of an order passed in by the caller. initViews reads the order from
 * the intent extras and keeps its distribution list, and initData puts that list into an adapter
 * on the recycler view.
 */
package com.gc.vtms.cn.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.adapter.DistributionAdapter;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.TaskOrderBean;

import java.util.ArrayList;
import java.util.List;

public class DistributionListActivity extends BaseActivity {
    @Bind(R.id.text_left)
    TextView textLeft;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.addr_recyclerview)
    RecyclerView mAddrRecyclerview;

    private DistributionAdapter adapter;
    private List<TaskOrderBean.DataBean.DistributionListBean> distributionList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_distribution_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        textLeft.setVisibility(View.VISIBLE);
        textTitle.setText("途径地");
        Bundle bundle = getIntent().getExtras();
        // Expects a serialized TaskOrderBean under "order"; the list field is replaced by the one
        // inside that order.
        TaskOrderBean orderBean = (TaskOrderBean) bundle.getSerializable("order");
        distributionList = orderBean.getData().getDistributionList();
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new DistributionAdapter(this);
        mAddrRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAddrRecyclerview.setAdapter(adapter);
        // Depends on initViews having already filled distributionList, since the adapter gets
        // whatever that field holds at this point.
        adapter.setData(distributionList);
    }

    @OnClick(R.id.text_left)
    public void onViewClicked() {
        // The left text view closes the screen without setting a result.
        finish();
    }
}
