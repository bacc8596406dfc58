/*
 * Lets the user pick one customer company from a list and return it to the caller. initViews reads
 * the screen title and a preselected name from the intent, wires a CompanyAdapter and asks a
 * DataPresenter for customers. onCustomerResult fills dataList and highlights the entry named by
 * typename. Item taps update selectedData and the highlight, and both title texts finish with
 * result code 6, carrying the choice or null under "info".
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
import com.gc.vtms.cn.adapter.CompanyAdapter;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.base.BaseRecyclerAdapter;
import com.gc.vtms.cn.bean.CompanyBean;
import com.gc.vtms.cn.bean.GeneralDataBean;
import com.gc.vtms.cn.callback.DataCallback;
import com.gc.vtms.cn.presenter.DataPresenter;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.view.GeneralDataView;

import java.util.ArrayList;
import java.util.List;

public class CompanyDataActivity extends BaseActivity implements GeneralDataView {

    @Bind(R.id.gd_recyclerview)
    RecyclerView mGDRecyclerview;
    @Bind(R.id.text_title)
    TextView textTitle;
    private DataCallback presenter;
    private CompanyAdapter adapter;
    /**
     * Starts as an empty bean, so the confirm check sees a blank full name until a row is tapped
     * or preselected.
     */
    private CompanyBean.DataBean selectedData = new CompanyBean.DataBean();
    private List<CompanyBean.DataBean> dataList = new ArrayList<>();
    private String title;
    private String typeName;

    @Override
    protected void initViews() {
        super.initViews();

        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        typeName = bundle.getString("typename");

        presenter = new DataPresenter(this, this);
        adapter = new CompanyAdapter(this);
        mGDRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mGDRecyclerview.setAdapter(adapter);
        textTitle.setText(title);
        presenter.requestCustomers();

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                // position indexes dataList directly because the adapter is filled from that same
                // list.
                selectedData = dataList.get(position);
                adapter.setSelectedPosition(position);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_general_data;
    }

    @OnClick({R.id.text_right, R.id.text_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_left:
                Intent intent1 = new Intent();
                Bundle bundle1 = new Bundle();
                // Cancel still sets result code 6, but with a null "info" extra, so the caller
                // must handle a missing selection.
                bundle1.putSerializable("info", null);
                intent1.putExtras(bundle1);
                setResult(6, intent1);
                finish();
                break;
            case R.id.text_right:
                // Confirming is blocked while no company is chosen, and the toast reuses the
                // screen title.
                if (CommonUtils.isBlank(selectedData.getFullName())) {
                    showToast("您未选择" + title);
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", selectedData);
                    intent.putExtras(bundle);
                    setResult(6, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onParaListResult(GeneralDataBean bean, boolean success, String message) {

    }

    @Override
    public void onCustomerResult(CompanyBean bean, boolean success, String message) {
        if (dataList.size() > 0) {
            dataList.clear();
        }
        if (success) {
            // A success reply with a null or empty data array is treated like a failure and only
            // toasts the server message.
            if (bean.getData() != null && bean.getData().size() > 0) {
                dataList.addAll(bean.getData());
                adapter.setData(dataList);
                List<String> names = new ArrayList<>();
                for (CompanyBean.DataBean dataBean : bean.getData()) {
                    names.add(dataBean.getFullName());
                    if (typeName.equals(dataBean.getFullName())) {
                        selectedData = dataBean;
                    }
                }
                // indexOf returns -1 when typename matches no full name; selectedData then keeps
                // its earlier value.
                adapter.setSelectedPosition(names.indexOf(typeName));
            } else {
                showToast(message);
            }
        } else {
            showToast(message);
        }
    }
}
