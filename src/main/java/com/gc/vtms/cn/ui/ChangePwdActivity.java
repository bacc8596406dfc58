package com.gc.vtms.cn.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.UserInfo;
import com.gc.vtms.cn.callback.LoginCallback;
import com.gc.vtms.cn.presenter.LoginPresenter;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.view.LoginView;

/**
 * 修改密码
 */
public class ChangePwdActivity extends BaseActivity implements LoginView {

    @Bind(R.id.text_left)
    TextView textLeft;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.et_old_pwd)
    EditText mEtOldPwd;
    @Bind(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @Bind(R.id.et_confirm_pwd)
    EditText mEtConfirmPwd;

    private LoginCallback presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initViews() {
        super.initViews();
        textLeft.setVisibility(View.VISIBLE);
        textTitle.setText("修改密码");
        presenter = new LoginPresenter(this, this);
    }

    @OnClick({R.id.text_left, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_left:
                hideKeyboard(this);
                finish();
                break;
            case R.id.btn_submit:
                hideKeyboard(this);
                submit();
                break;
        }
    }

    private void submit() {
        String oldPwd = mEtOldPwd.getText().toString().trim();
        String newPwd = mEtNewPwd.getText().toString().trim();
        String confirmPwd = mEtConfirmPwd.getText().toString().trim();
        if (CommonUtils.isBlank(oldPwd)) {
            showToast("请输入原密码");
            return;
        }
        if (CommonUtils.isBlank(newPwd)) {
            showToast("请输入新密码");
            return;
        }
        if (CommonUtils.isBlank(confirmPwd)) {
            showToast("请再次输入新密码");
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            showToast("两次输入的密码不一致");
            return;
        }
        presenter.updatePassword(CommonUtils.md5(oldPwd + "SALT_PLACEHOLDER"), CommonUtils.md5(newPwd + "SALT_PLACEHOLDER"));
    }

    @Override
    public void onLoginResult(UserInfo userInfo, boolean success, String message) {

    }

    @Override
    public void onUpdatePasswordResult(boolean success, String message) {
        if (success) {
            showToast("修改成功");
            finish();
        } else {
            showToast(message);
        }
    }
}
