/*
 * Binds the three view fields of the inventory details screen. inject finds each required view by
 * id in the source, casts it to the field's type and assigns it, so a missing or wrongly typed
 * view fails here with the field name in the message. reset sets the same three fields back to
 * null.
 */
package com.zallavan.business.activity.business.main.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class InventoryDetailsActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.product.InventoryDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.ref_layout, "field 'refLayout'");
    target.refLayout = (RefreshLayout) finder.castView(view, R.id.ref_layout, "field 'refLayout'");
    view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    // The empty view is cast to RefreshLayout as well, so the layout has to use that widget for
    // empty_view.
    target.emptyView = (RefreshLayout) finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
    target.refLayout = null;
    target.emptyView = null;
  }
}
