/*
 * Fills the three view fields of a RedPacketActivity from a source view hierarchy and clears them
 * again. inject looks up each required view by id and casts it to the field's type, and reset sets
 * the same fields back to null, so the fields only point at views between the two calls.
 */
package com.zallavan.business.activity.business.main.redpacket;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class RedPacketActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.redpacket.RedPacketActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if the id is absent from the source, so
    // a layout without the view stops binding here.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ref_layout, "field 'refLayout'");
    target.refLayout = (RefreshLayout) finder.castView(view, R.id.ref_layout, "field 'refLayout'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = (TextView) finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  /**
   * Clears the same three fields set by inject, so the target no longer holds the views.
   */
  @Override public void reset(T target) {
    target.recyclerView = null;
    target.refLayout = null;
    target.emptyView = null;
  }
}
