/*
 * Shows the user's message list with pull-to-refresh. initViews sets up the list, turns the
 * refresh spinner on and starts the first load. Each pull on the layout loads again. loadMessages
 * posts the stored token and user id to the server through RequestManager. The HTTP callbacks hand
 * the body or error text to handler, which stops the spinner, parses the JSON with
 * BaseApplication.gson, and refills the shared messages list shown by the adapter.
 */
package com.gc.vtms.cn.ui;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.adapter.MessageAdapter;
import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.base.BaseFragment;
import com.gc.vtms.cn.bean.MessageInfo;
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

/**
 * 消息界面
 */

public class MessageFragment extends BaseFragment implements HttpCallback<String> {

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.msg_recyclerview)
    RecyclerView mMsgRecyclerview;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private MessageAdapter adapter;
    List<MessageInfo.DataBean> messages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_message;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setStatusBarPadding();
        textTitle.setText("消息中心");
        adapter = new MessageAdapter(context);
        mMsgRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        mMsgRecyclerview.setAdapter(adapter);

        //设置刷新控件的颜色
        mSwipeRefreshLayout
                .setColorSchemeResources(R.color.swiperefresh_color2, R.color.swiperefresh_color1,
                        R.color.swiperefresh_color3, R.color.swiperefresh_color4);

        // The spinner is turned on by hand because the first load starts in code, not from a user
        // pull; the handler turns it off in both result cases.
        mSwipeRefreshLayout.setRefreshing(true);

        loadMessages();

        // The listener is attached after the first load, and each pull calls the same
        // loadMessages.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMessages();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadMessages() {
        // The token and user id are read from BaseApplication at each call, so the request uses
        // the latest stored values.
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/getMessageListById", RequestMethod.POST);
        request.add("token", BaseApplication.getString("token", ""));
        request.add("userId", BaseApplication.getString("userid", ""));
        // The what value 1 is passed back to onSucceed and onFailed, but they ignore it and always
        // use handler codes 2 and 3.
        RequestManager.getInstance().add(1, request, this, true, true);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // The raw body goes to the handler as message 2; parsing and all view changes happen
        // there.
        Message msg = handler.obtainMessage();
        msg.what = 2;
        msg.obj = response.get();
        handler.sendMessage(msg);
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        Message msg = handler.obtainMessage();
        msg.what = 3;
        // The failure's exception message is sent as message 3 and shown as a toast.
        msg.obj = response.getException().getMessage();
        handler.sendMessage(msg);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:

                    String info = (String) msg.obj;
                    Logger2.logInfo("--info--success--", info);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // The body is parsed only after the spinner stops, so a parse error still
                    // leaves the spinner off.
                    MessageInfo messageInfo = BaseApplication.gson.fromJson(info, MessageInfo.class);
                    // The list is cleared before success is checked, so a failed or empty reply
                    // leaves no stale messages.
                    if (messages.size() > 0) {
                        messages.clear();
                    }
                    if (messageInfo.isSuccess()) {
                        if (messageInfo.getData() != null && messageInfo.getData().size() > 0) {
                            messages.addAll(messageInfo.getData());
                            adapter.setData(messages);
                        } else {
                            showToast("暂无数据");
                            adapter.setData(messages);
                        }
                    } else {
                        // When the server reports failure, its own message is shown and the list
                        // is left empty.
                        showToast(messageInfo.getMessage());
                        adapter.setData(messages);
                    }
                    break;
                case 3:
                    mSwipeRefreshLayout.setRefreshing(false);
                    String s = (String) msg.obj;
                    Logger2.logInfo("--info--fail--", s);
                    showToast(s);
                    // On a request failure the list is emptied as well, so the screen never shows
                    // data from an earlier load.
                    if (messages.size() > 0) {
                        messages.clear();
                    }
                    adapter.setData(messages);
                    break;
                default:
                    break;
            }
        }
    };
}
