/*
 * Binds TaskCostActivity's views for ButterKnife. The title, the right-hand action text, the back
 * text, the cost list and the empty-list tip become fields, and the right and back texts send
 * clicks to onViewClicked(View), which branches on the view id. unbind nulls the same five fields.
 */
package com.gc.vtms.cn.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gc.vtms.cn.R;

public class TaskCostActivity$$ViewBinder<T extends TaskCostActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    // The right text is both a field, which the activity shows or hides, and a click target that
    // opens the add-cost screen.
    view = finder.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
    target.textRight = finder.castView(view, R.id.text_right, "field 'textRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_left, "field 'textLeft' and method 'onViewClicked'");
    target.textLeft = finder.castView(view, R.id.text_left, "field 'textLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.costRecyclerview = finder.castView(finder.findRequiredView(source, R.id.cost_recyclerview, "field 'costRecyclerview'"), R.id.cost_recyclerview, "field 'costRecyclerview'");
    target.mTaskTip = finder.castView(finder.findRequiredView(source, R.id.tasktip, "field 'mTaskTip'"), R.id.tasktip, "field 'mTaskTip'");
  }

  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.textRight = null;
    target.textLeft = null;
    target.costRecyclerview = null;
    target.mTaskTip = null;
  }
}
