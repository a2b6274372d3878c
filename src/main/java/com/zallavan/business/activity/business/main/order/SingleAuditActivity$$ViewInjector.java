/*
 * Binds the three views of a SingleAuditActivity layout to its fields. Each lookup through the
 * finder is required and is cast to the field's type, and the quoted text names the field in any
 * failure. reset sets those same fields back to null, so inject must run again before they are
 * read.
 */
package com.zallavan.business.activity.business.main.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class SingleAuditActivity$$ViewInjector<T extends SingleAuditActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ref_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.ref_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;
  }
}
