/*
 * Binds the system message list, its pull-to-refresh wrapper and the empty-state refresh layout
 * into the fragment's fields. Each lookup throws if the view is missing or has another type, and
 * reset nulls all three.
 */
package com.zallavan.business.activity.business.msg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class SystemMsgFragment$$ViewInjector<T extends SystemMsgFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (RefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    // The empty view is cast to RefreshLayout, so the layout must use that widget for this id.
    target.emptyView = (RefreshLayout) finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
    target.refresh = null;
    target.emptyView = null;
  }
}
