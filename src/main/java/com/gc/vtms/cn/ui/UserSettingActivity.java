/*
 * Settings screen whose taps go back, open the profile or change-password screens, or log out.
 */
package com.gc.vtms.cn.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.base.BaseActivity;

public class UserSettingActivity extends BaseActivity {

    @Bind(R.id.text_left)
    TextView textLeft;
    @Bind(R.id.text_title)
    TextView textTitle;

    @Override
    protected void initViews() {
        super.initViews();
        textLeft.setVisibility(View.VISIBLE);
        textTitle.setText("设置");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_setting;
    }

    @OnClick({R.id.text_left, R.id.userinfo, R.id.changepwd, R.id.btn_logout})
    public void onViewClicked(View view) {
        // Profile and password screens open on top of this one, which stays on the back stack;
        // only the back text and logout finish it.
        switch (view.getId()) {
            case R.id.text_left:
                this.finish();
                break;
            case R.id.userinfo:
                startActivity(new Intent(this, UserInfoActivity.class));
                break;
            case R.id.changepwd:
                startActivity(new Intent(this, ChangePwdActivity.class));
                break;
            case R.id.btn_logout:
                // An empty token is stored, so later reads of "token" through BaseApplication get
                // an empty value. LoginActivity is then opened and this screen finished; other
                // activities already on the stack are not closed here.
                BaseApplication.putString("token", "");
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }
}
