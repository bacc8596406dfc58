/*
 * Connects PayListActivity to its layout. bind finds each required view by id in source, stores it
 * in the matching activity field and sends clicks on the back label to onViewClicked; unbind
 * clears those fields again.
 */
package com.gc.vtms.cn.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gc.vtms.cn.R;

public class PayListActivity$$ViewBinder<T extends PayListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if the id is absent from source, and the quoted description names the field
   * in the error, so the layout must contain all four ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_left, "field 'textLeft' and method 'onViewClicked'");
    target.textLeft = finder.castView(view, R.id.text_left, "field 'textLeft'");
    // The debouncing listener drops rapid repeat taps, so one tap finishes the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.pay_list, "field 'payList'");
    target.payList = finder.castView(view, R.id.pay_list, "field 'payList'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.textLeft = null;
    target.textTitle = null;
    target.payList = null;
    target.mSwipeRefreshLayout = null;
  }
}
