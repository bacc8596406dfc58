/*
 * Binds the message screen's list, swipe-to-refresh layout and title into the fragment's fields.
 * bind finds each view by id in source and casts it into its field; findRequiredView throws when
 * an id is absent. No click listeners are set. unbind clears the fields.
 */
package com.gc.vtms.cn.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.vtms.cn.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_recyclerview, "field 'mMsgRecyclerview'");
    target.mMsgRecyclerview = finder.castView(view, R.id.msg_recyclerview, "field 'mMsgRecyclerview'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
  }

  /**
   * Clearing the fields lets the fragment drop its view references after the view is destroyed.
   */
  @Override public void unbind(T target) {
    target.mMsgRecyclerview = null;
    target.mSwipeRefreshLayout = null;
    target.textTitle = null;
  }
}
