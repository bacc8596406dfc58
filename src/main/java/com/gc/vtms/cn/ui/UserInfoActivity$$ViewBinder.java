/*
 * Binds UserInfoActivity's back text, title and five info text views from the layout, and sends
 * back-text clicks to the no-argument onViewClicked. unbind clears all seven fields.
 */
package com.gc.vtms.cn.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gc.vtms.cn.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_left, "field 'textLeft' and method 'onViewClicked'");
    target.textLeft = finder.castView(view, R.id.text_left, "field 'textLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no View, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // The five info views are display-only and get no listener. They are all required, so the
    // layout must define username, carno, incometime, team and userphone.
    view = finder.findRequiredView(source, R.id.username, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.username, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.carno, "field 'mCarNo'");
    target.mCarNo = finder.castView(view, R.id.carno, "field 'mCarNo'");
    view = finder.findRequiredView(source, R.id.incometime, "field 'mIncomeTime'");
    target.mIncomeTime = finder.castView(view, R.id.incometime, "field 'mIncomeTime'");
    view = finder.findRequiredView(source, R.id.team, "field 'mTeam'");
    target.mTeam = finder.castView(view, R.id.team, "field 'mTeam'");
    view = finder.findRequiredView(source, R.id.userphone, "field 'mUserPhone'");
    target.mUserPhone = finder.castView(view, R.id.userphone, "field 'mUserPhone'");
  }

  @Override public void unbind(T target) {
    target.textLeft = null;
    target.textTitle = null;
    target.mUserName = null;
    target.mCarNo = null;
    target.mIncomeTime = null;
    target.mTeam = null;
    target.mUserPhone = null;
  }
}
