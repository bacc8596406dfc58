/*
 * Looks up the views of a TaskListActivity by id, stores them in its bound fields, and routes
 * clicks on the back text and the cost button to its onViewClicked; unbind nulls the same fields
 * so the activity no longer holds those views.
 */
package com.gc.vtms.cn.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gc.vtms.cn.R;

public class TaskListActivity$$ViewBinder<T extends TaskListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string when the id is absent
    // from source, so the layout must contain all five of these ids.
    view = finder.findRequiredView(source, R.id.task_recyclerview, "field 'mTaskRecyclerview'");
    target.mTaskRecyclerview = finder.castView(view, R.id.task_recyclerview, "field 'mTaskRecyclerview'");
    view = finder.findRequiredView(source, R.id.text_left, "field 'textLeft' and method 'onViewClicked'");
    target.textLeft = finder.castView(view, R.id.text_left, "field 'textLeft'");
    // The debouncing listener drops further clicks until the main thread has run once more after
    // the first, so a quick double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_cost, "field 'btnCost' and method 'onViewClicked'");
    target.btnCost = finder.castView(view, R.id.btn_cost, "field 'btnCost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
  }

  /**
   * Clears exactly the fields that bind set; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mTaskRecyclerview = null;
    target.textLeft = null;
    target.textTitle = null;
    target.btnCost = null;
    target.mSwipeRefreshLayout = null;
  }
}
