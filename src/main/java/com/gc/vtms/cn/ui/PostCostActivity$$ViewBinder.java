/*
 * Wires PostCostActivity's views for ButterKnife. bind looks up each view by id in the given
 * source, stores it in the activity's package-visible field and attaches click listeners, and
 * unbind clears those fields afterwards. All seven clickable views (back text, company, ar, cost
 * type, cost date, add icon and commit button) forward to the single onViewClicked(View), so the
 * activity must tell them apart by v.getId(). The other views, including the number, price and
 * total fields, the image list and the post-time layout, are bound as fields only.
 */
package com.gc.vtms.cn.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gc.vtms.cn.R;

public class PostCostActivity$$ViewBinder<T extends PostCostActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming this description if the layout lacks the id, so
    // every id used here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.text_left, "field 'textLeft' and method 'onViewClicked'");
    target.textLeft = finder.castView(view, R.id.text_left, "field 'textLeft'");
    // DebouncingOnClickListener drops a click that follows too soon after another, which keeps a
    // double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.company, "field 'mCompany' and method 'onViewClicked'");
    target.mCompany = finder.castView(view, R.id.company, "field 'mCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ar, "field 'mAr' and method 'onViewClicked'");
    target.mAr = finder.castView(view, R.id.ar, "field 'mAr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.costtype, "field 'mCostType' and method 'onViewClicked'");
    target.mCostType = finder.castView(view, R.id.costtype, "field 'mCostType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.costdate, "field 'mCostDate' and method 'onViewClicked'");
    target.mCostDate = finder.castView(view, R.id.costdate, "field 'mCostDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNumber = finder.castView(finder.findRequiredView(source, R.id.et_number, "field 'etNumber'"), R.id.et_number, "field 'etNumber'");
    target.etPrice = finder.castView(finder.findRequiredView(source, R.id.et_price, "field 'etPrice'"), R.id.et_price, "field 'etPrice'");
    target.etTotal = finder.castView(finder.findRequiredView(source, R.id.et_total, "field 'etTotal'"), R.id.et_total, "field 'etTotal'");
    target.mImageRecyclerview = finder.castView(finder.findRequiredView(source, R.id.img_recyclerview, "field 'mImageRecyclerview'"), R.id.img_recyclerview, "field 'mImageRecyclerview'");
    target.mPostTime = finder.castView(finder.findRequiredView(source, R.id.lay_posttime, "field 'mPostTime'"), R.id.lay_posttime, "field 'mPostTime'");
    // The add icon and the commit button get only a listener and no field, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views; the click listeners set in
    // bind stay on the views themselves.
    target.textLeft = null;
    target.textTitle = null;
    target.mCompany = null;
    target.mAr = null;
    target.mCostType = null;
    target.mCostDate = null;
    target.etNumber = null;
    target.etPrice = null;
    target.etTotal = null;
    target.mImageRecyclerview = null;
    target.mPostTime = null;
  }
}
