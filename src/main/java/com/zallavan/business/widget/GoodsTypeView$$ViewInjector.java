/*
 * Binds the title TextView and the type_layout container of GoodsTypeView by required lookup and
 * cast, and clears both fields on reset.
 */
package com.zallavan.business.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.zallavan.business.R;

public class GoodsTypeView$$ViewInjector<T extends com.zallavan.business.widget.GoodsTypeView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    // The cast target is the field's declared type, FlexboxLayout, so the layout must use that
    // class at this id.
    view = finder.findRequiredView(source, R.id.type_layout, "field 'mTypeLayout'");
    target.mTypeLayout = finder.castView(view, R.id.type_layout, "field 'mTypeLayout'");
  }

  @Override public void reset(T target) {
    target.mTitle = null;
    target.mTypeLayout = null;
  }
}
