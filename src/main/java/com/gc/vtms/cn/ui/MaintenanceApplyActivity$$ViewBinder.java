/*
 * Binds the maintenance apply screen's views to the activity's fields and sends their clicks to
 * its one onViewClicked handler. bind looks up each view by id in source and casts it into the
 * matching field. For clickable views it also attaches a DebouncingOnClickListener that forwards
 * the clicked view, so onViewClicked can tell the views apart by id. unbind clears the fields
 * again. bind needs the layout to be inflated first, because findRequiredView throws when an id is
 * not found.
 */
package com.gc.vtms.cn.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gc.vtms.cn.R;

public class MaintenanceApplyActivity$$ViewBinder<T extends MaintenanceApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only in the error raised when the view is missing; this view
    // is both stored and made clickable.
    view = finder.findRequiredView(source, R.id.text_left, "field 'textLeft' and method 'onViewClicked'");
    target.textLeft = finder.castView(view, R.id.text_left, "field 'textLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.category, "field 'mApplyCategory' and method 'onViewClicked'");
    target.mApplyCategory = finder.castView(view, R.id.category, "field 'mApplyCategory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type, "field 'mApplyType' and method 'onViewClicked'");
    target.mApplyType = finder.castView(view, R.id.type, "field 'mApplyType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.time, "field 'mTime' and method 'onViewClicked'");
    target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_remark, "field 'mRemark'");
    target.mRemark = finder.castView(view, R.id.et_remark, "field 'mRemark'");
    // The commit button gets a click listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.textLeft = null;
    target.textTitle = null;
    target.mApplyCategory = null;
    target.mApplyType = null;
    target.mTime = null;
    target.mRemark = null;
  }
}
