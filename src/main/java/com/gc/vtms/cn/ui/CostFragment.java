/*
 * Shows the special-cost bills for the stored token, with pull-to-refresh and a button that opens
 * PostCostActivity to add a cost. loadBillList posts the token to the bill list endpoint through
 * RequestManager. The HttpCallback methods onSucceed and onFailed only wrap the body or error text
 * into a message for the handler. The handler stops the refresh spinner, parses the body or toasts
 * the error, and refills billList for the adapter. Views are touched only inside the handler.
 */
package com.gc.vtms.cn.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.adapter.BillListAdapter;
import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.base.BaseFragment;
import com.gc.vtms.cn.bean.BillListBean;
import com.gc.vtms.cn.http.HttpCallback;
import com.gc.vtms.cn.http.RequestManager;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.util.Logger2;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class CostFragment extends BaseFragment implements HttpCallback<String> {

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_right)
    TextView textRight;
    @Bind(R.id.cost_recyclerview)
    RecyclerView costRecyclerview;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private BillListAdapter adapter;
    private List<BillListBean.DataBean> billList = new ArrayList<>();
    /**
     * Built with the no-argument constructor, the handler runs handleMessage on the looper of the
     * thread that creates the fragment; what 2 carries the raw JSON body and what 3 the error
     * text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    String result = (String) msg.obj;
                    Logger2.logInfo("--info--success--", result);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // The body is parsed with the application's shared Gson instance into
                    // BillListBean, whose success flag and data list decide what the adapter
                    // shows.
                    BillListBean listBean = BaseApplication.gson.fromJson(result, BillListBean.class);
                    if (billList.size() > 0) {
                        billList.clear();
                    }
                    // A reply whose success flag is false leaves the list empty without a toast,
                    // while a successful reply with no data shows a fixed notice.
                    if (listBean.isSuccess()) {
                        if (listBean.getData() != null && listBean.getData().size() > 0) {
                            billList.addAll(listBean.getData());
                            adapter.setData(billList);
                        } else {
                            showToast("无特殊费用");
                            adapter.setData(billList);
                        }
                    } else {
                        adapter.setData(billList);
                    }
                    break;
                case 3:
                    mSwipeRefreshLayout.setRefreshing(false);
                    String error = (String) msg.obj;
                    Logger2.logInfo("--info--fail--", error);
                    showToast(error);
                    // A failed request clears any earlier bills, so old rows are not shown next to
                    // the error toast.
                    if (billList.size() > 0) {
                        billList.clear();
                    }
                    adapter.setData(billList);
                    break;
            }
        }
    };

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setStatusBarPadding();

        textTitle.setText("特殊费用");
        textRight.setText("添加费用");
        adapter = new BillListAdapter(context);
        costRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        costRecyclerview.setAdapter(adapter);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color2, R.color.swiperefresh_color1, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        // The spinner is turned on by hand for the first load because setRefreshing does not fire
        // the refresh listener; both handler branches turn it off.
        mSwipeRefreshLayout.setRefreshing(true);
        loadBillList();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadBillList();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_cost;
    }

    private void loadBillList() {
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/getBillListByApp", RequestMethod.POST);
        // An absent stored token is sent as an empty string.
        request.add("token", BaseApplication.getString("token", ""));
        // The callbacks below ignore request id 1 and tell outcomes apart only by which method is
        // called.
        RequestManager.getInstance().add(1, request, this, true, true);
    }

    @OnClick({R.id.text_right})
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.setClass(context, PostCostActivity.class);
        Bundle bundle = new Bundle();
        // The empty id and the "ts" cost type are passed as extras to PostCostActivity; this
        // fragment does not read them back.
        bundle.putString("id", "");
        bundle.putString("costtype", "ts");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        Message message = handler.obtainMessage();
        message.what = 2;
        // response.get() is the body as a String, since the request was built with
        // createStringRequest.
        message.obj = response.get();
        handler.sendMessage(message);
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        Message message = handler.obtainMessage();
        message.what = 3;
        // Only the exception's message is forwarded, so that text is what the failure toast shows.
        message.obj = response.getException().getMessage();
        handler.sendMessage(message);
    }
}
