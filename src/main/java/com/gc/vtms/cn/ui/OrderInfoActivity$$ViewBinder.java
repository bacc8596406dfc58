/*
 * Binds OrderInfoActivity's views. bind looks up the radio group and the fragment container by id
 * and stores them in the activity's fields. It then wires the receipt and exception buttons to the
 * activity's onViewClicked through debouncing listeners. unbind clears only the two field
 * references.
 */
package com.gc.vtms.cn.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gc.vtms.cn.R;

public class OrderInfoActivity$$ViewBinder<T extends com.gc.vtms.cn.ui.OrderInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // view source, so a layout missing it stops binding here.
    view = finder.findRequiredView(source, R.id.rg_info, "field 'mRGInfo'");
    target.mRGInfo = finder.castView(view, R.id.rg_info, "field 'mRGInfo'");
    view = finder.findRequiredView(source, R.id.fl_container, "field 'flContainer'");
    target.flContainer = finder.castView(view, R.id.fl_container, "field 'flContainer'");
    view = finder.findRequiredView(source, R.id.btn_receipt, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit_ex, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRGInfo = null;
    target.flContainer = null;
  }
}
