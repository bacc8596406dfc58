/*
 * Connects OperateBoxHistoryActivity's views: each required id is looked up, cast to its field
 * type and stored on the target. Only the back text gets a debounced click listener, which passes
 * the view to onViewClicked. No number-part field and no commit button are looked up, so the
 * history layout needs only these seven ids.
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

public class OperateBoxHistoryActivity$$ViewBinder<T extends OperateBoxHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mIvAdd = finder.castView(finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'"), R.id.iv_add, "field 'mIvAdd'");
    target.mEtRemark = finder.castView(finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'"), R.id.et_remark, "field 'mEtRemark'");
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    // view is held here only because the back text needs both a field and a listener.
    view = finder.findRequiredView(source, R.id.text_left, "field 'textLeft' and method 'onViewClicked'");
    target.textLeft = finder.castView(view, R.id.text_left, "field 'textLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBoxNo = finder.castView(finder.findRequiredView(source, R.id.box_no, "field 'mBoxNo'"), R.id.box_no, "field 'mBoxNo'");
    target.mBoxType = finder.castView(finder.findRequiredView(source, R.id.boxtype, "field 'mBoxType'"), R.id.boxtype, "field 'mBoxType'");
    target.mImageRecyclerview = finder.castView(finder.findRequiredView(source, R.id.img_recyclerview, "field 'mImageRecyclerview'"), R.id.img_recyclerview, "field 'mImageRecyclerview'");
  }

  /**
   * Clears the seven view fields; the listener on the back text stays attached.
   */
  @Override public void unbind(T target) {
    target.mIvAdd = null;
    target.mEtRemark = null;
    target.textTitle = null;
    target.textLeft = null;
    target.mBoxNo = null;
    target.mBoxType = null;
    target.mImageRecyclerview = null;
  }
}
