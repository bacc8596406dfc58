/*
 * Binds the login layout's views to LoginActivity's fields and routes taps on the two clear icons
 * and the submit button to its onViewClicked. bind fills five fields, attaching debouncing click
 * listeners where a method is named, and unbind clears the fields.
 */
package com.gc.vtms.cn.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gc.vtms.cn.R;

public class LoginActivity$$ViewBinder<T extends com.gc.vtms.cn.ui.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mEtLoginUsername = finder.castView(finder.findRequiredView(source, R.id.et_login_username, "field 'mEtLoginUsername'"), R.id.et_login_username, "field 'mEtLoginUsername'");
    // The clear icon is both stored and clickable, since the activity changes its visibility and
    // reacts to taps on it.
    view = finder.findRequiredView(source, R.id.iv_login_username_del, "field 'mIvLoginUsernameDel' and method 'onViewClicked'");
    target.mIvLoginUsernameDel = finder.castView(view, R.id.iv_login_username_del, "field 'mIvLoginUsernameDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtLoginPwd = finder.castView(finder.findRequiredView(source, R.id.et_login_pwd, "field 'mEtLoginPwd'"), R.id.et_login_pwd, "field 'mEtLoginPwd'");
    view = finder.findRequiredView(source, R.id.iv_login_pwd_del, "field 'mIvLoginPwdDel' and method 'onViewClicked'");
    target.mIvLoginPwdDel = finder.castView(view, R.id.iv_login_pwd_del, "field 'mIvLoginPwdDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVersion = finder.castView(finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'");
    // The submit button only needs a listener, so it is never stored and unbind skips it.
    view = finder.findRequiredView(source, R.id.bt_login_submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the five stored fields are cleared; listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.mEtLoginUsername = null;
    target.mIvLoginUsernameDel = null;
    target.mEtLoginPwd = null;
    target.mIvLoginPwdDel = null;
    target.tvVersion = null;
  }
}
