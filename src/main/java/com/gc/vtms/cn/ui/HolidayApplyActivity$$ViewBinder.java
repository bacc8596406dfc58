/*
 * Binds the leave request screen's layout views to the activity's fields and sends taps on five of
 * them to its single onViewClicked handler. bind looks each view up by id in the source, casts it
 * into the matching field and attaches a debouncing click listener where a handler is wanted.
 * unbind clears those fields again.
 */
package com.gc.vtms.cn.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gc.vtms.cn.R;

public class HolidayApplyActivity$$ViewBinder<T extends com.gc.vtms.cn.ui.HolidayApplyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the source; the quoted text names the field
   * or method in that failure message, so each text matches its own id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_left, "field 'textLeft' and method 'onViewClicked'");
    target.textLeft = finder.castView(view, R.id.text_left, "field 'textLeft'");
    // Every listener passes the tapped view through, so onViewClicked tells the five views apart
    // by view.getId(); the debouncing base class guards against rapid repeated taps firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Title and applicant views are only displayed, so they get a field and no listener.
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.mApplyBy = finder.castView(finder.findRequiredView(source, R.id.applyby, "field 'mApplyBy'"), R.id.applyby, "field 'mApplyBy'");
    view = finder.findRequiredView(source, R.id.type, "field 'mType' and method 'onViewClicked'");
    target.mType = finder.castView(view, R.id.type, "field 'mType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.applytimestart, "field 'mApplyTimeStart' and method 'onViewClicked'");
    target.mApplyTimeStart = finder.castView(view, R.id.applytimestart, "field 'mApplyTimeStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.applytimeend, "field 'mApplyTimeEnd' and method 'onViewClicked'");
    target.mApplyTimeEnd = finder.castView(view, R.id.applytimeend, "field 'mApplyTimeEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etApplyReason = finder.castView(finder.findRequiredView(source, R.id.et_apply_reason, "field 'etApplyReason'"), R.id.et_apply_reason, "field 'etApplyReason'");
    // The commit button is looked up only to attach its listener; it has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the seven view fields are set to null; listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.textLeft = null;
    target.textTitle = null;
    target.mApplyBy = null;
    target.mType = null;
    target.mApplyTimeStart = null;
    target.mApplyTimeEnd = null;
    target.etApplyReason = null;
  }
}
