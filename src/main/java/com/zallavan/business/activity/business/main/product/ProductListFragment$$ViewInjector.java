/*
 * Binds the three views of ProductListFragment: inject looks up the recycler view, the
 * pull-to-refresh layout and the empty-state layout by id in the given source. It casts each one
 * and stores it in the target's field. reset sets those fields back to null.
 */
package com.zallavan.business.activity.business.main.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class ProductListFragment$$ViewInjector<T extends com.zallavan.business.activity.business.main.product.ProductListFragment> implements butterknife.ButterKnife.Injector<T> {

  @Override
  public void inject(butterknife.ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not in the source,
    // instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ref_layout, "field 'refLayout'");
    target.refLayout = finder.castView(view, R.id.ref_layout, "field 'refLayout'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void reset(T target) {
    target.recyclerView = null;
    target.refLayout = null;
    target.emptyView = null;
  }
}
