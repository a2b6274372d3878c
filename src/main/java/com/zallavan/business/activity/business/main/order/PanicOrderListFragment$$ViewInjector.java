/*
 * Binds the fragment's list, pull-to-refresh container and empty-state container to its fields by
 * view id, and clears them again on reset. Each lookup is required, so a layout without one of
 * these ids fails during injection with the field name given in the description string.
 */
package com.zallavan.business.activity.business.main.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class PanicOrderListFragment$$ViewInjector<T extends PanicOrderListFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.ref_layout, "field 'refreshLayout'");
    target.refreshLayout = (RefreshLayout) finder.castView(view, R.id.ref_layout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    // The empty view is cast to RefreshLayout too, so the layout must use that widget type for
    // empty_view or the cast fails.
    target.emptyView = (RefreshLayout) finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void reset(T target) {
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;
  }
}
