/*
 * Binds the mileage EditText, submit Button and add-photo ImageView of MileageActivity by id.
 * Clicks on both the button and the image go to the single onViewClicked(View), which tells them
 * apart by the clicked view's id; unbind clears all three fields.
 */
package com.gc.vtms.cn.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gc.vtms.cn.R;

public class MileageActivity$$ViewBinder<T extends MileageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The mileage field gets no listener, only a reference.
    target.mMileage = finder.castView(finder.findRequiredView(source, R.id.mileage, "field 'mMileage'"), R.id.mileage, "field 'mMileage'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view p0 lets the target's switch on getId pick the submit or photo
        // branch.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = finder.castView(view, R.id.iv_add, "field 'mIvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mMileage = null;
    target.btSubmit = null;
    target.mIvAdd = null;
  }
}
