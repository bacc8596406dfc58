/*
 * Binds TabFragment's four tab buttons by id into its fields and routes each button's click to
 * onViewClicked through a debounced listener. unbind clears the fields again, while the click
 * listeners stay on the views.
 */
package com.gc.vtms.cn.tab;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gc.vtms.cn.R;

public class TabFragment$$ViewBinder<T extends TabFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source; the description string only appears
    // in that error message.
    view = finder.findRequiredView(source, R.id.nav_item_currrent, "field 'navItemCurrrent' and method 'onViewClicked'");
    target.navItemCurrrent = finder.castView(view, R.id.nav_item_currrent, "field 'navItemCurrrent'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has moved past the
    // previous one, so a fast double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nav_item_old, "field 'navItemOld' and method 'onViewClicked'");
    target.navItemOld = finder.castView(view, R.id.nav_item_old, "field 'navItemOld'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nav_item_user_center, "field 'navItemUserCenter' and method 'onViewClicked'");
    target.navItemUserCenter = finder.castView(view, R.id.nav_item_user_center, "field 'navItemUserCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nav_item_cost, "field 'navItemCost' and method 'onViewClicked'");
    target.navItemCost = finder.castView(view, R.id.nav_item_cost, "field 'navItemCost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After unbind the button fields are null, so TabFragment must not touch them until bind runs
   * again.
   */
  @Override
  public void unbind(T target) {
    target.navItemCurrrent = null;

    target.navItemOld = null;

    target.navItemUserCenter = null;

    target.navItemCost = null;
  }
}
