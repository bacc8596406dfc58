/*
 * Logs the user in after a captcha step. Submit checks the username, password, network and
 * BaseApplication.clientId, calls captcha.b() and starts CaptchaVerifyTask. On the main thread the
 * task's result decides whether captcha.c() is called. The listener's three-string callback then
 * sends the username, hashed password, validation token and client id to the presenter.
 * onLoginResult stores the session values in BaseApplication and opens HomeActivity. A long press
 * on the version label edits the stored host.
 */
package com.gc.vtms.cn.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gc.vtms.cn.HomeActivity;
import com.gc.vtms.cn.R;
import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.UserInfo;
import com.gc.vtms.cn.callback.LoginCallback;
import com.gc.vtms.cn.presenter.LoginPresenter;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.util.Logger2;
import com.gc.vtms.cn.view.LoginView;
import com.gc.vtms.cn.widget.DialogUtils;
import com.gc.vtms.cn.widget.LoadingDialog;
import com.netease.nis.captcha.b;

public class LoginActivity extends BaseActivity implements LoginView {


    @Bind(R.id.et_login_username)
    EditText mEtLoginUsername;
    @Bind(R.id.iv_login_username_del)
    ImageView mIvLoginUsernameDel;
    @Bind(R.id.et_login_pwd)
    EditText mEtLoginPwd;
    @Bind(R.id.iv_login_pwd_del)
    ImageView mIvLoginPwdDel;
    @Bind(R.id.tv_version)
    TextView tvVersion;

    /**
     * Created in initViews and used later by the captcha listener to send the login request.
     */
    private LoginCallback presenter;

    @Override
    protected void initViews() {
        super.initViews();
        // The captcha object is created only once and reused if initViews runs again.
        if (captcha == null) {
            captcha = new com.netease.nis.captcha.a(this);
        }
// 初始化验证码SDK
        captcha.a("YOUR_CAPTCHA_ID");

        // The listener is registered here, before attemptLogin can start any verification.
        captcha.a(captchaListener);

        captcha.a(false);

        captcha.a(10000);

        captcha.b(true);

        captcha.c(false);

        presenter = new LoginPresenter(this, this);
        tvVersion.setText("V " + CommonUtils.getVersionName(this));
        mEtLoginUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The username is trimmed, so text made only of spaces keeps its clear icon
                // hidden.
                if (editable.toString().trim().length() > 0) {
                    mIvLoginUsernameDel.setVisibility(View.VISIBLE);
                } else {
                    mIvLoginUsernameDel.setVisibility(View.INVISIBLE);
                }
            }
        });

        mEtLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Unlike the username, the password is not trimmed here, so spaces alone still
                // show the clear icon.
                if (editable.length() > 0) {
                    mIvLoginPwdDel.setVisibility(View.VISIBLE);
                } else {
                    mIvLoginPwdDel.setVisibility(View.INVISIBLE);
                }
            }
        });

        // The host is saved trimmed under "host" when the dialog's button is pressed; returning
        // false leaves the long press unconsumed.
        tvVersion.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                final AppCompatEditText input = new AppCompatEditText(LoginActivity.this);
                input.setText(BaseApplication.getString("host", ""));
                DialogUtils.createViewDialog(LoginActivity.this, "设置IP", input, false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BaseApplication.putString("host", input.getText().toString().trim());
                    }
                }).show();
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.bt_login_submit, R.id.iv_login_username_del, R.id.iv_login_pwd_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_username_del:
                // Clearing the text fires the watcher above with empty text, which hides the icon
                // again.
                mEtLoginUsername.setText(null);
                break;
            case R.id.iv_login_pwd_del:
                mEtLoginPwd.setText(null);
                break;
            case R.id.bt_login_submit:
                hideKeyboard(this);
                attemptLogin();
                break;
        }
    }

    /**
     * 尝试登录
     */
    private void attemptLogin() {
        // Both values are trimmed before the empty checks; the listener trims them the same way
        // again when it logs in.
        String username = mEtLoginUsername.getText().toString().trim();
        String password = mEtLoginPwd.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            showToast(getResources().getString(R.string.login_input_username_empty));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast(getResources().getString(R.string.login_input_password_empty));
            return;
        }
        if (!CommonUtils.isNetworkAvailable()) {
            showToast(getResources().getString(R.string.tip_network_error));
        } else {
            // The client id is sent with the login request, so submission stops while it is blank.
            if (CommonUtils.isBlank(BaseApplication.clientId)) {
                showToast("cid加载失败");
                return;
            }
            captcha.b();
            // A new task is made each time because an AsyncTask runs only once; the field keeps it
            // so the listener can cancel it.
            loginTask = new CaptchaVerifyTask();
//execute会开启异步任务
            loginTask.execute();

        }
    }

    @Override
    public void onLoginResult(UserInfo userInfo, boolean isSuc, String msg) {
        // Both branches close the loading dialog opened by the listener. Failure always shows a
        // fixed text rather than msg.
        if (isSuc) {
            LoadingDialog.dismissLoading();
            showToast(msg);
            BaseApplication.putString("token", userInfo.getData().getToken());
            BaseApplication.putString("name", userInfo.getData().getUserName());
            // The numeric id is stored as a string. usercode is later shown as the applicant on
            // the leave request screen.
            BaseApplication.putString("userid", "" + userInfo.getData().getId());
            BaseApplication.putString("usercode", userInfo.getData().getUserCode());
            BaseApplication.putString("isfirst", "true");
            Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
            startActivity(intent);
            finish();
        } else {
            LoadingDialog.dismissLoading();
            showToast("用户名或密码错误");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on this screen exits the app through CommonUtils.exitApp rather than just closing
        // the activity, and returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CommonUtils.exitApp(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onUpdatePasswordResult(boolean isSuc, String message) {

    }

//验证码功能

    com.netease.nis.captcha.a captcha = null;
    /**
     * Set in attemptLogin and cleared in onCancelled; the listener's b() reads it to cancel a
     * running task.
     */
    private CaptchaVerifyTask loginTask = null;

    b captchaListener = new b() {

        @Override
        public void a(String result, String validate, String message) {
            // A non-empty validate token starts the login; any other result is only logged.
            if (validate.length() > 0) {
                Logger2.logInfo("验证成功，validate = ", validate);
                LoadingDialog.showLoading(LoginActivity.this, "请求中...");
                // The fields are read again now, so edits made during verification are what gets
                // sent.
                String username = mEtLoginUsername.getText().toString().trim();
                String password = mEtLoginPwd.getText().toString().trim();
                // The password is hashed with CommonUtils.md5 after a fixed suffix is appended;
                // the plain text is never passed on.
                presenter.login(username, CommonUtils.md5(password + "SALT_PLACEHOLDER"), validate, BaseApplication.clientId);
            } else {
                Logger2.logInfo("验证失败：result =", "验证失败：result = " + result + ", validate = " + validate + ", message = " + message);
            }
        }

        @Override
        public void a() {
            System.out.println("关闭页面");
        }

        @Override
        public void a(String error) {
            System.out.println("错误信息：" + error);
        }

        @Override
        public void b() {
            System.out.println("取消线程");
            // Cancels only a task still in RUNNING status; a finished task is left alone.
            if (loginTask != null && loginTask.getStatus() == AsyncTask.Status.RUNNING) {
                loginTask.cancel(true);
            }
        }

        @Override
        public void a(boolean ready) {
            // A false flag is reported to the user with a toast; true is only logged.
            if (ready) {
                System.out.println("验证码sdk加载成功");
            } else {
                showToast("SDK加载失败，请联系管理员");
            }
        }
    };

    /**
     * Runs the check on a background thread, then acts on its result on the main thread.
     */
    public class CaptchaVerifyTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... params) {
            return verifyCaptcha(params);
        }

        @Override
        protected void onPostExecute(Boolean paramsValid) {
            onCaptchaVerified(paramsValid);
        }

        CaptchaVerifyTask() {}

        /**
         * Returns captcha.a() unchanged; the params are ignored.
         */
        protected Boolean verifyCaptcha(Void... params) {
// 校验验证码SDK参数
            return captcha.a();
        }

        protected void onCaptchaVerified(Boolean paramsValid) {

            // 如果参数校验成功，则开始验证
            if (paramsValid) {
                System.out.println("开始验证");


                // 开始验证
                captcha.c();
            } else {
                System.out.println("验证码SDK参数设置错误,请检查配置");
            }
        }

        @Override
        protected void onCancelled() {
            loginTask = null;
        }
    }
}
