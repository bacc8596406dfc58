/*
 * Connects the OperateBoxActivity layout to its fields. bind looks up each required view by id,
 * casts it to the field's type and stores it on the target. For the back text, the add icon, the
 * box type field and the commit button, it also attaches a debounced listener that passes the
 * clicked view to onViewClicked. unbind clears only the stored fields.
 */
package com.gc.vtms.cn.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gc.vtms.cn.R;

public class OperateBoxActivity$$ViewBinder<T extends OperateBoxActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the inflated layout has no such id,
    // so every id used here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = finder.castView(view, R.id.iv_add, "field 'mIvAdd'");
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still being
    // handled, so a fast double tap on the add icon opens the camera only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtRemark = finder.castView(finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'"), R.id.et_remark, "field 'mEtRemark'");
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_left, "field 'textLeft' and method 'onViewClicked'");
    target.textLeft = finder.castView(view, R.id.text_left, "field 'textLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBoxNo = finder.castView(finder.findRequiredView(source, R.id.box_no, "field 'mBoxNo'"), R.id.box_no, "field 'mBoxNo'");
    target.mBoxNoNum = finder.castView(finder.findRequiredView(source, R.id.box_nonum, "field 'mBoxNoNum'"), R.id.box_nonum, "field 'mBoxNoNum'");
    view = finder.findRequiredView(source, R.id.boxtype, "field 'mBoxType' and method 'onViewClicked'");
    target.mBoxType = finder.castView(view, R.id.boxtype, "field 'mBoxType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImageRecyclerview = finder.castView(finder.findRequiredView(source, R.id.img_recyclerview, "field 'mImageRecyclerview'"), R.id.img_recyclerview, "field 'mImageRecyclerview'");
    // The commit button has no field on the activity, so only its listener is set, and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the view fields so the target stops holding its views; the click listeners set during
   * bind stay on those views.
   */
  @Override public void unbind(T target) {
    target.mIvAdd = null;
    target.mEtRemark = null;
    target.textTitle = null;
    target.textLeft = null;
    target.mBoxNo = null;
    target.mBoxNoNum = null;
    target.mBoxType = null;
    target.mImageRecyclerview = null;
  }
}
