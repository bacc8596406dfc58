/*
 * Binds CompanyDataActivity's recycler view and title text from its layout and sends clicks on the
 * left and right title texts to onViewClicked(View). Only the two bound fields are stored and
 * nulled in unbind; the two clickable views are looked up just to attach their listeners.
 */
package com.gc.vtms.cn.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gc.vtms.cn.R;

public class CompanyDataActivity$$ViewBinder<T extends CompanyDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gd_recyclerview, "field 'mGDRecyclerview'");
    target.mGDRecyclerview = finder.castView(view, R.id.gd_recyclerview, "field 'mGDRecyclerview'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // The required lookup fails with this description if the layout has no text_right view, even
    // though no field keeps it.
    view = finder.findRequiredView(source, R.id.text_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.text_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mGDRecyclerview = null;
    target.textTitle = null;
  }
}
