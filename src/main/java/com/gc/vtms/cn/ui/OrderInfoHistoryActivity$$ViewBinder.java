/*
 * Binds OrderInfoHistoryActivity's nineteen annotated view fields from the view source by id,
 * casting each to the field's declared type. It attaches debounced click listeners that forward to
 * onViewClicked for four of them: the receipt button, the exception button, the stop-list row and
 * the left title text. unbind sets the same nineteen fields back to null and leaves the listeners
 * on the views.
 */
package com.gc.vtms.cn.ui;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gc.vtms.cn.R;

public class OrderInfoHistoryActivity$$ViewBinder<T extends com.gc.vtms.cn.ui.OrderInfoHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with an error that quotes the description string when the id is
    // not found, so every view listed here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.rg_info, "field 'mRGInfo'");
    // castView checks the found view against the field's type and reports a mismatch using the
    // same description.
    target.mRGInfo = finder.castView(view, R.id.rg_info, "field 'mRGInfo'");
    view = finder.findRequiredView(source, R.id.orderno, "field 'mOrderNo'");
    target.mOrderNo = finder.castView(view, R.id.orderno, "field 'mOrderNo'");
    // One lookup serves both the field and the click listener, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.btn_receipt, "field 'mBtnRec' and method 'onViewClicked'");
    target.mBtnRec = finder.castView(view, R.id.btn_receipt, "field 'mBtnRec'");
    // The debouncing listener filters quick repeated taps before forwarding to onViewClicked, so
    // each tap does not each reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit_ex, "field 'mBtnEx' and method 'onViewClicked'");
    target.mBtnEx = finder.castView(view, R.id.btn_submit_ex, "field 'mBtnEx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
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
    // This row's click goes to the same onViewClicked as the buttons; the activity tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.addrlistlay, "field 'addrlistlay' and method 'onViewClicked'");
    target.addrlistlay = finder.castView(view, R.id.addrlistlay, "field 'addrlistlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The goods list and the info scroll view are bound so the activity can swap their visibility
    // when the radio selection changes.
    view = finder.findRequiredView(source, R.id.goods_recyclerview, "field 'mGoodsRecyclerview'");
    target.mGoodsRecyclerview = finder.castView(view, R.id.goods_recyclerview, "field 'mGoodsRecyclerview'");
    view = finder.findRequiredView(source, R.id.infolay, "field 'mInfoLay'");
    target.mInfoLay = finder.castView(view, R.id.infolay, "field 'mInfoLay'");
    // Clicking the left title text also reaches onViewClicked, where the activity finishes.
    view = finder.findRequiredView(source, R.id.text_left, "field 'textLeft' and method 'onViewClicked'");
    target.textLeft = finder.castView(view, R.id.text_left, "field 'textLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.lay_operation, "field 'layOperation'");
    target.layOperation = finder.castView(view, R.id.lay_operation, "field 'layOperation'");
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared; every field is null after this, so the activity must not
    // touch these views once unbound.
    target.mRGInfo = null;
    target.mOrderNo = null;
    target.mBtnRec = null;
    target.mBtnEx = null;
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
    target.mGoodsRecyclerview = null;
    target.mInfoLay = null;
    target.textLeft = null;
    target.textTitle = null;
    target.layOperation = null;
  }
}
