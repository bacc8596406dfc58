/*
 * Binds the order-exception screen's seven views by resource id. The back text, type field,
 * add-image icon and commit button each get a debounced listener that calls the activity's single
 * onViewClicked(View). That method tells them apart by view id. unbind nulls all seven fields.
 */
package com.gc.vtms.cn.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gc.vtms.cn.R;

public class OrderExceptionActivity$$ViewBinder<T extends OrderExceptionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookup: a missing id fails binding with this description instead of leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.text_left, "field 'textLeft' and method 'onViewClicked'");
    target.textLeft = finder.castView(view, R.id.text_left, "field 'textLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so the shared handler can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // The type field is clickable as well as bound; tapping it opens the type picker.
    view = finder.findRequiredView(source, R.id.extype, "field 'mType' and method 'onViewClicked'");
    target.mType = finder.castView(view, R.id.extype, "field 'mType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The image grid and remark box are bound only, with no listener.
    view = finder.findRequiredView(source, R.id.img_recyclerview, "field 'imgRecyclerview'");
    target.imgRecyclerview = finder.castView(view, R.id.img_recyclerview, "field 'imgRecyclerview'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners set in bind remain on their views; only the activity's references are dropped.
    target.textLeft = null;
    target.textTitle = null;
    target.mType = null;
    target.imgRecyclerview = null;
    target.ivAdd = null;
    target.etRemark = null;
    target.btnCommit = null;
  }
}
