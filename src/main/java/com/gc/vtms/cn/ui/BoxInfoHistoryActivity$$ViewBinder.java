package com.gc.vtms.cn.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gc.vtms.cn.R;

public class BoxInfoHistoryActivity$$ViewBinder<T extends BoxInfoHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mBoxInfoNo = finder.castView(finder.findRequiredView(source, R.id.boxinfono, "field 'mBoxInfoNo'"), R.id.boxinfono, "field 'mBoxInfoNo'");
    target.mBoxStatus = finder.castView(finder.findRequiredView(source, R.id.boxstatus, "field 'mBoxStatus'"), R.id.boxstatus, "field 'mBoxStatus'");
    target.mTaskType = finder.castView(finder.findRequiredView(source, R.id.tasktype, "field 'mTaskType'"), R.id.tasktype, "field 'mTaskType'");
    target.mBoxInfoState = finder.castView(finder.findRequiredView(source, R.id.boxinfostate, "field 'mBoxInfoState'"), R.id.boxinfostate, "field 'mBoxInfoState'");
    target.mStationNo = finder.castView(finder.findRequiredView(source, R.id.stationno, "field 'mStationNo'"), R.id.stationno, "field 'mStationNo'");
    target.mBoxName = finder.castView(finder.findRequiredView(source, R.id.boxname, "field 'mBoxName'"), R.id.boxname, "field 'mBoxName'");
    target.mBoxPhone = finder.castView(finder.findRequiredView(source, R.id.boxphoe, "field 'mBoxPhone'"), R.id.boxphoe, "field 'mBoxPhone'");
    target.btnReceipt = finder.castView(finder.findRequiredView(source, R.id.btn_receipt, "field 'btnReceipt'"), R.id.btn_receipt, "field 'btnReceipt'");
    view = finder.findRequiredView(source, R.id.btn_look_box, "field 'btnLookBox' and method 'onViewClicked'");
    target.btnLookBox = finder.castView(view, R.id.btn_look_box, "field 'btnLookBox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'"), R.id.text_title, "field 'mTextTitle'");
    view = finder.findRequiredView(source, R.id.text_left, "field 'textLeft' and method 'onViewClicked'");
    target.textLeft = finder.castView(view, R.id.text_left, "field 'textLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mBoxInfoNo = null;
    target.mBoxStatus = null;
    target.mTaskType = null;
    target.mBoxInfoState = null;
    target.mStationNo = null;
    target.mBoxName = null;
    target.mBoxPhone = null;
    target.btnReceipt = null;
    target.btnLookBox = null;
    target.mTextTitle = null;
    target.textLeft = null;
  }
}
