/*
 * Shows the user menu tab: initViews sets the header texts and status bar padding, and each menu
 * tap opens its activity through onViewClicked.
 */
package com.gc.vtms.cn.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.base.BaseFragment;

public class UserCenterFragment extends BaseFragment {
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_right)
    TextView textRight;

    @OnClick({R.id.item_vacation, R.id.item_wb, R.id.item_jc, R.id.item_wz, R.id.text_right,R.id.item_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_vacation:
                startActivity(new Intent(context, ApplyHistoryActivity.class));
                break;
            case R.id.item_wb:
                startActivity(new Intent(context, MaintenanceHomeActivity.class));
                break;
            case R.id.item_jc:
                startActivity(new Intent(context, PenaltiesRecodActivity.class));
                break;
            case R.id.item_wz:
                startActivity(new Intent(context, PeccancyActivity.class));
                break;
            case R.id.item_pay:
                startActivity(new Intent(context, PayListActivity.class));
                break;
            case R.id.text_right:
                startActivity(new Intent(context, UserSettingActivity.class));
                break;
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setStatusBarPadding();
        // Both header texts are set in code on every initViews call, replacing whatever the layout
        // holds.
        textTitle.setText("我的");
        textRight.setText("设置");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_user;
    }
}
