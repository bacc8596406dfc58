/*
 * Connects an ApplyHistoryActivity's views to its fields and its click method through ButterKnife.
 * bind looks up each id in source through finder, casts the view and stores it on target. Where a
 * method is named, it attaches a debounced listener that forwards the clicked view to
 * target.onViewClicked. unbind clears the five stored fields.
 */
package com.gc.vtms.cn.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gc.vtms.cn.R;

public class ApplyHistoryActivity$$ViewBinder<T extends ApplyHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in source, and the description string becomes part
    // of that error message.
    view = finder.findRequiredView(source, R.id.select_time, "field 'mSelectTime' and method 'onViewClicked'");
    target.mSelectTime = finder.castView(view, R.id.select_time, "field 'mSelectTime'");
    // DebouncingOnClickListener drops a further click that arrives before the current one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHistoryRecyclerview = finder.castView(finder.findRequiredView(source, R.id.pay_recyclerview, "field 'mHistoryRecyclerview'"), R.id.pay_recyclerview, "field 'mHistoryRecyclerview'");
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
    target.textRight = finder.castView(view, R.id.text_right, "field 'textRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_left, "field 'textLeft' and method 'onViewClicked'");
    target.textLeft = finder.castView(view, R.id.text_left, "field 'textLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // select_before and select_next only get a click listener, because the activity keeps no field
    // for them.
    view = finder.findRequiredView(source, R.id.select_before, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared, and the listeners stay attached to their views, so a click that
   * arrives after unbind still calls onViewClicked.
   */
  @Override public void unbind(T target) {
    target.mSelectTime = null;
    target.mHistoryRecyclerview = null;
    target.textTitle = null;
    target.textRight = null;
    target.textLeft = null;
  }
}
