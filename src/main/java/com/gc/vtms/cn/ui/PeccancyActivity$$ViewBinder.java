/*
 * Connects PeccancyActivity to its layout. bind looks up five fields and two plain buttons by id
 * in source and assigns the fields on the activity. Clicks from the month label, back label and
 * previous/next buttons all go to the single onViewClicked(View), which tells them apart by id.
 * unbind clears the five fields.
 */
package com.gc.vtms.cn.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gc.vtms.cn.R;

public class PeccancyActivity$$ViewBinder<T extends PeccancyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a missing id throws with the quoted field or method name and the
   * layout must define all seven ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_time, "field 'mSelectTime' and method 'onViewClicked'");
    target.mSelectTime = finder.castView(view, R.id.select_time, "field 'mSelectTime'");
    // Passing the clicked view lets onViewClicked switch on its id. The debouncing listener drops
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_recyclerview, "field 'mHistoryRecyclerview'");
    target.mHistoryRecyclerview = finder.castView(view, R.id.pay_recyclerview, "field 'mHistoryRecyclerview'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_left, "field 'textLeft' and method 'onViewClicked'");
    target.textLeft = finder.castView(view, R.id.text_left, "field 'textLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    // These two buttons only get a listener and are kept in no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.select_before, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.select_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mSelectTime = null;
    target.mHistoryRecyclerview = null;
    target.textTitle = null;
    target.textLeft = null;
    target.mSwipeRefreshLayout = null;
  }
}
