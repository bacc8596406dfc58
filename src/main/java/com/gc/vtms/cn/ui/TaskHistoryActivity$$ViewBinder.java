/*
 * Binds TaskHistoryActivity's views for ButterKnife. The task list, the tip, the right and back
 * texts and the title become fields, and only the back text gets a click listener. unbind nulls
 * the same five fields.
 */
package com.gc.vtms.cn.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gc.vtms.cn.R;

public class TaskHistoryActivity$$ViewBinder<T extends TaskHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTaskRecyclerview = finder.castView(finder.findRequiredView(source, R.id.task_recyclerview, "field 'mTaskRecyclerview'"), R.id.task_recyclerview, "field 'mTaskRecyclerview'");
    target.mTaskTip = finder.castView(finder.findRequiredView(source, R.id.tasktip, "field 'mTaskTip'"), R.id.tasktip, "field 'mTaskTip'");
    // textRight is bound as a field only and gets no listener here.
    target.textRight = finder.castView(finder.findRequiredView(source, R.id.text_right, "field 'textRight'"), R.id.text_right, "field 'textRight'");
    view = finder.findRequiredView(source, R.id.text_left, "field 'textLeft' and method 'onViewClicked'");
    target.textLeft = finder.castView(view, R.id.text_left, "field 'textLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's onViewClicked takes no argument, so the clicked view is not passed on;
        // only the back text routes here.
        target.onViewClicked();
      }
    });
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mTaskRecyclerview = null;
    target.mTaskTip = null;
    target.textRight = null;
    target.textLeft = null;
    target.textTitle = null;
  }
}
