/*
 * Binds the six TextView fields of MessageInfoActivity to views looked up by id in the source and
 * sends clicks on the left text to onViewClicked. bind must run before the activity touches any of
 * these fields, and unbind clears them again.
 */
package com.gc.vtms.cn.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gc.vtms.cn.R;

public class MessageInfoActivity$$ViewBinder<T extends MessageInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.text_left, "field 'textLeft' and method 'onViewClicked'");
    target.textLeft = finder.castView(view, R.id.text_left, "field 'textLeft'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTextTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'"), R.id.text_title, "field 'mTextTitle'");
    target.mMsgTitle = finder.castView(finder.findRequiredView(source, R.id.msgtitle, "field 'mMsgTitle'"), R.id.msgtitle, "field 'mMsgTitle'");
    target.mMsgFrom = finder.castView(finder.findRequiredView(source, R.id.msgfrom, "field 'mMsgFrom'"), R.id.msgfrom, "field 'mMsgFrom'");
    target.mSendTime = finder.castView(finder.findRequiredView(source, R.id.sendtime, "field 'mSendTime'"), R.id.sendtime, "field 'mSendTime'");
    target.mContent = finder.castView(finder.findRequiredView(source, R.id.content, "field 'mContent'"), R.id.content, "field 'mContent'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the activity's references to its views after unbinding.
    target.textLeft = null;
    target.mTextTitle = null;
    target.mMsgTitle = null;
    target.mMsgFrom = null;
    target.mSendTime = null;
    target.mContent = null;
  }
}
