package com.gc.vtms.cn.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gc.vtms.cn.R;

public class CheckOrderExActivity$$ViewBinder<T extends CheckOrderExActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ex_recyclerview, "field 'mExRecyclerview'");
    target.mExRecyclerview = finder.castView(view, R.id.ex_recyclerview, "field 'mExRecyclerview'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
    target.textRight = finder.castView(view, R.id.text_right, "field 'textRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.text_left, "field 'textLeft' and method 'onViewClicked'");
    target.textLeft = finder.castView(view, R.id.text_left, "field 'textLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tasktip, "field 'mTaskTip'");
    target.mTaskTip = finder.castView(view, R.id.tasktip, "field 'mTaskTip'");
  }

  @Override public void unbind(T target) {
    target.mExRecyclerview = null;
    target.textTitle = null;
    target.textRight = null;
    target.textLeft = null;
    target.mTaskTip = null;
  }
}
