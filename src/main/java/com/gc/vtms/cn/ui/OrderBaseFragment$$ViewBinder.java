/*
 * Fills the order-detail fragment's ten text fields and its address-list layout from a view source
 * by resource id, and routes a debounced click on that layout to the fragment's no-argument
 * onViewClicked. bind looks up each view as required and casts it into the matching field. unbind
 * nulls the same eleven fields so the fragment stops referring to views once they are gone.
 */
package com.gc.vtms.cn.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gc.vtms.cn.R;

public class OrderBaseFragment$$ViewBinder<T extends OrderBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the description string when the id is absent, so
    // a layout missing any of these ids breaks binding at once. The caller never sees a null
    // field.
    view = finder.findRequiredView(source, R.id.orderno, "field 'mOrderNo'");
    target.mOrderNo = finder.castView(view, R.id.orderno, "field 'mOrderNo'");
    view = finder.findRequiredView(source, R.id.ordertype, "field 'mOrderType'");
    target.mOrderType = finder.castView(view, R.id.ordertype, "field 'mOrderType'");
    view = finder.findRequiredView(source, R.id.startaddr, "field 'mStartAddr'");
    target.mStartAddr = finder.castView(view, R.id.startaddr, "field 'mStartAddr'");
    view = finder.findRequiredView(source, R.id.endaddr, "field 'mEndAddr'");
    target.mEndAddr = finder.castView(view, R.id.endaddr, "field 'mEndAddr'");
    view = finder.findRequiredView(source, R.id.startplace, "field 'mStartPlace'");
    target.mStartPlace = finder.castView(view, R.id.startplace, "field 'mStartPlace'");
    view = finder.findRequiredView(source, R.id.startlinker, "field 'mStartLinker'");
    target.mStartLinker = finder.castView(view, R.id.startlinker, "field 'mStartLinker'");
    view = finder.findRequiredView(source, R.id.startlinkerphone, "field 'mStartLinkerPhone'");
    target.mStartLinkerPhone = finder.castView(view, R.id.startlinkerphone, "field 'mStartLinkerPhone'");
    view = finder.findRequiredView(source, R.id.endplace, "field 'mEndPlace'");
    target.mEndPlace = finder.castView(view, R.id.endplace, "field 'mEndPlace'");
    view = finder.findRequiredView(source, R.id.endlinkername, "field 'mEndLinkerName'");
    target.mEndLinkerName = finder.castView(view, R.id.endlinkername, "field 'mEndLinkerName'");
    view = finder.findRequiredView(source, R.id.linkerphone, "field 'mLinkerPhone'");
    target.mLinkerPhone = finder.castView(view, R.id.linkerphone, "field 'mLinkerPhone'");
    // The one view lookup serves both the field assignment and the click listener below, which is
    // why the description names both.
    view = finder.findRequiredView(source, R.id.addrlistlay, "field 'addrlistlay' and method 'onViewClicked'");
    target.addrlistlay = finder.castView(view, R.id.addrlistlay, "field 'addrlistlay'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens the route list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared here; the click listener set in bind stays on the layout
    // view.
    target.mOrderNo = null;
    target.mOrderType = null;
    target.mStartAddr = null;
    target.mEndAddr = null;
    target.mStartPlace = null;
    target.mStartLinker = null;
    target.mStartLinkerPhone = null;
    target.mEndPlace = null;
    target.mEndLinkerName = null;
    target.mLinkerPhone = null;
    target.addrlistlay = null;
  }
}
