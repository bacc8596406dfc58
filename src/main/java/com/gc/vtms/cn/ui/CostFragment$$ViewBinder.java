/*
 * Binds CostFragment's title texts, cost list and swipe-refresh layout from its root view, and
 * forwards taps on the right title text to the no-argument onViewClicked(). unbind nulls all four
 * fields, so the fragment must not use them between unbind and the next bind.
 */
package com.gc.vtms.cn.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gc.vtms.cn.R;

public class CostFragment$$ViewBinder<T extends CostFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
    target.textRight = finder.castView(view, R.id.text_right, "field 'textRight'");
    // Unlike the activity binders, the click handler drops the clicked view, since the fragment's
    // method takes no parameter and only one view triggers it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.cost_recyclerview, "field 'costRecyclerview'");
    target.costRecyclerview = finder.castView(view, R.id.cost_recyclerview, "field 'costRecyclerview'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.textTitle = null;
    target.textRight = null;
    target.costRecyclerview = null;
    target.mSwipeRefreshLayout = null;
  }
}
