/*
 * Shows a driver's profile: initViews starts a request through DriverListPresenter, and
 * onDriverListResult fills the name, car number, entry date and phone views, or shows the message
 * on failure.
 */
package com.gc.vtms.cn.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.DriverInfo;
import com.gc.vtms.cn.callback.DriverListCallback;
import com.gc.vtms.cn.presenter.DriverListPresenter;
import com.gc.vtms.cn.view.DriverInfoView;

public class UserInfoActivity extends BaseActivity implements DriverInfoView {
    @Bind(R.id.text_left)
    TextView textLeft;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.username)
    TextView mUserName;
    @Bind(R.id.carno)
    TextView mCarNo;
    @Bind(R.id.incometime)
    TextView mIncomeTime;
    @Bind(R.id.team)
    TextView mTeam;
    @Bind(R.id.userphone)
    TextView mUserPhone;

    /**
     * Created in initViews with this activity passed twice; its answer arrives later in
     * onDriverListResult.
     */
    private DriverListCallback driverPresenter;


    @Override
    protected void initViews() {
        super.initViews();
        textLeft.setVisibility(View.VISIBLE);
        textTitle.setText("个人信息");

        driverPresenter = new DriverListPresenter(this, this);
        // The request is made once per initViews, so the info views stay blank until the result
        // arrives.
        driverPresenter.requestDriverList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo;
    }


    @OnClick(R.id.text_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onDriverListResult(DriverInfo info, boolean success, String message) {
        if (success) {
            // On success, info.getData() is read for each field and must be non-null, or these
            // lines throw.
            mUserName.setText(info.getData().getName());
            mCarNo.setText(info.getData().getCarOwnNo());
            mIncomeTime.setText(info.getData().getEntryDate());
            // The team view is always set to an empty string; no team value is read from the
            // result.
            mTeam.setText("");
            mUserPhone.setText(info.getData().getTelephone());
        } else {
            showToast(message);
        }
    }
}
