/*
 * Connects DistributionListActivity's layout to its fields. bind looks up the left text view, the
 * title and the address list by id, casts each into its field and routes clicks on the left text
 * view to onViewClicked. unbind nulls the three fields.
 */
package com.gc.vtms.cn.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gc.vtms.cn.R;

public class DistributionListActivity$$ViewBinder<T extends com.gc.vtms.cn.ui.DistributionListActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * All three views are required; a missing id makes findRequiredView throw, with the field name
   * in its message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_left, "field 'textLeft' and method 'onViewClicked'");
    target.textLeft = finder.castView(view, R.id.text_left, "field 'textLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.addr_recyclerview, "field 'mAddrRecyclerview'");
    target.mAddrRecyclerview = finder.castView(view, R.id.addr_recyclerview, "field 'mAddrRecyclerview'");
  }

  @Override public void unbind(T target) {
    target.textLeft = null;
    target.textTitle = null;
    target.mAddrRecyclerview = null;
  }
}
