/*
 * Lists the costs recorded for one dispatch and lets the user add another. initViews reads the ids
 * and the history flag from the intent and sets up the list. onResume asks the presenter for the
 * costs each time the screen comes back, and the presenter answers through onBillCostResult, which
 * refills the list and switches between the list and the empty tip. The add action starts
 * PostCostActivity, so returning from it triggers a fresh load.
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
import com.gc.vtms.cn.adapter.BillListAdapter;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.BillListBean;
import com.gc.vtms.cn.callback.LoadCallback;
import com.gc.vtms.cn.presenter.BillCostPresenter2;
import com.gc.vtms.cn.view.BillCostView2;

import java.util.ArrayList;
import java.util.List;

public class TaskCostActivity extends BaseActivity implements BillCostView2 {


    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_right)
    TextView textRight;
    @Bind(R.id.text_left)
    TextView textLeft;
    @Bind(R.id.cost_recyclerview)
    RecyclerView costRecyclerview;
    private BillListAdapter costAdapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled on every result rather than
     * replaced.
     */
    private List<BillListBean.DataBean> bills = new ArrayList<>();
    private String billId;
    private  String dispatchId;
    @Bind(R.id.tasktip)
    TextView mTaskTip;
    private boolean isHistory;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_cost;
    }


   private  LoadCallback costPresenter;

    @Override
    protected void initViews() {
        super.initViews();
        textLeft.setVisibility(View.VISIBLE);

        textTitle.setText("费 用");
        textRight.setText("添加费用");

        costPresenter=new BillCostPresenter2(this,this);

        // getExtras() returns null when the starting intent has no extras, so callers must put the
        // bundle on the intent or the next line throws.
        Bundle bundle = this.getIntent().getExtras();
        billId = bundle.getString("id");
        dispatchId= bundle.getString("did");
        // getBoolean defaults to false, so an intent without "ishistory" shows the add action.
        isHistory=bundle.getBoolean("ishistory");

        costAdapter = new BillListAdapter(this);
        costRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        costRecyclerview.setAdapter(costAdapter);

if (isHistory){
    textRight.setVisibility(View.GONE);
}else {
    textRight.setVisibility(View.VISIBLE);
}

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than once in initViews means a cost posted on PostCostActivity
        // appears after going back.
        costPresenter.getBillCost(dispatchId);
    }



    @OnClick({R.id.text_right, R.id.text_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_left:
                finish();
                break;
            case R.id.text_right:
                Intent intent = new Intent();
                intent.setClass(TaskCostActivity.this, PostCostActivity.class);
                Bundle bundle = new Bundle();
                // The dispatch id, not billId, is handed on under the "id" key, together with the
                // fixed cost type "dd".
                bundle.putString("id", dispatchId);
                bundle.putString("costtype", "dd");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }



    @Override
    public void onBillCostResult(BillListBean result, boolean isSuccess, String errorMsg) {
        if (isSuccess) {
            //加载数据
            if (bills.size() > 0) {
                // Clearing first keeps a reload from appending the same costs again.
                bills.clear();
            }
            if (result.getData()!=null&&result.getData().size()>0){
                bills.addAll(result.getData());
                costAdapter.setData(bills);
                costRecyclerview.setVisibility(View.VISIBLE);
                mTaskTip.setVisibility(View.GONE);
            }else {
                costAdapter.setData(bills);
                costRecyclerview.setVisibility(View.GONE);
                mTaskTip.setVisibility(View.VISIBLE);
            }

        } else {
            // On failure both the list and the tip are hidden, and the error text goes to a toast
            // instead.
            if (bills.size() > 0) {
                bills.clear();
            }
            costAdapter.setData(bills);
            costRecyclerview.setVisibility(View.GONE);
            mTaskTip.setVisibility(View.GONE);
            showToast(errorMsg);
        }
    }
}
