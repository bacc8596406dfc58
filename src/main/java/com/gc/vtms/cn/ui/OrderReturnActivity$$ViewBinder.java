/*
 * Binds the receipt-return screen's views to fields of OrderReturnActivity, and routes taps on the
 * back text, the add-image icon and the commit button to its onViewClicked. bind stores eight
 * views, and unbind nulls the same eight.
 */
package com.gc.vtms.cn.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gc.vtms.cn.R;

/**
 * A missing id makes findRequiredView throw with the quoted description, so every id below must
 * exist in the layout being bound.
 */
public class OrderReturnActivity$$ViewBinder<T extends com.gc.vtms.cn.ui.OrderReturnActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.img_recyclerview, "field 'mImageRecyclerview'");
    target.mImageRecyclerview = finder.castView(view, R.id.img_recyclerview, "field 'mImageRecyclerview'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox with id boxname is stored in the field isSelExpress. The id and the field name
    // differ, so the layout must keep the id boxname.
    view = finder.findRequiredView(source, R.id.boxname, "field 'isSelExpress'");
    target.isSelExpress = finder.castView(view, R.id.boxname, "field 'isSelExpress'");
    view = finder.findRequiredView(source, R.id.expressname, "field 'expressname'");
    target.expressname = finder.castView(view, R.id.expressname, "field 'expressname'");
    view = finder.findRequiredView(source, R.id.orderno, "field 'orderno'");
    target.orderno = finder.castView(view, R.id.orderno, "field 'orderno'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    // btn_commit has no field: it is looked up only so the listener can be attached, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    // The debouncing listener drops a second tap that arrives before the main thread re-enables
    // clicks, so a quick double tap on commit reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textLeft = null;
    target.textTitle = null;
    target.mImageRecyclerview = null;
    target.ivAdd = null;
    target.isSelExpress = null;
    target.expressname = null;
    target.orderno = null;
    target.etRemark = null;
  }
}
