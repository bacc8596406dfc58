/*
 * Connects CurrentFragment's layout to its fields. bind looks up the task list, the
 * pull-to-refresh container and the right-hand text view by id, and casts each into the matching
 * field. It also routes clicks on that text view to onViewClicked, and unbind clears the same
 * three fields.
 */
package com.gc.vtms.cn.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gc.vtms.cn.R;

public class CurrentFragment$$ViewBinder<T extends com.gc.vtms.cn.ui.CurrentFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Every lookup is required, so a layout missing any of the three ids makes findRequiredView
   * throw, with the field named in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.task_recyclerview, "field 'mTaskRecyclerview'");
    target.mTaskRecyclerview = finder.castView(view, R.id.task_recyclerview, "field 'mTaskRecyclerview'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
    target.textRight = finder.castView(view, R.id.text_right, "field 'textRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTaskRecyclerview = null;
    target.mSwipeRefreshLayout = null;
    target.textRight = null;
  }
}
