/*
 * Finds the goods RecyclerView by id, failing binding if it is missing, and assigns it to the
 * fragment; unbind clears that single reference.
 */
package com.gc.vtms.cn.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.gc.vtms.cn.R;

public class OrderGoodsFragment$$ViewBinder<T extends OrderGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_recyclerview, "field 'mGoodsRecyclerview'");
    target.mGoodsRecyclerview = finder.castView(view, R.id.goods_recyclerview, "field 'mGoodsRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.mGoodsRecyclerview = null;
  }
}
