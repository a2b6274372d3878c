/*
 * Binds the four views that ChooseAlreadyHasActivity uses: the list, its pull-to-refresh wrapper,
 * the empty-state wrapper and the title. Each view is looked up on the source by resource id and
 * cast into the activity's package-private fields, and reset sets the same fields back to null.
 */
package com.zallavan.business.activity.business.main.marketing.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

// Generated code from Butter Knife. Do not modify!
public class ChooseAlreadyHasActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.marketing.task.ChooseAlreadyHasActivity> implements ButterKnife.Injector<T> {
  /**
   * Every view is required: findRequiredView fails, naming the quoted field, when the id is
   * missing, and castView fails the same way when the view has another type; for example,
   * empty_view must be a RefreshLayout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ref_layout, "field 'refLayout'");
    target.refLayout = (RefreshLayout) finder.castView(view, R.id.ref_layout, "field 'refLayout'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = (RefreshLayout) finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activity_title'");
    target.activity_title = (TextView) finder.castView(view, R.id.activity_title, "field 'activity_title'");
  }

  /**
   * Clears each field that inject set, so the target stops holding the views once it is unbound.
   */
  @Override public void reset(T target) {
    target.recyclerView = null;
    target.refLayout = null;
    target.emptyView = null;
    target.activity_title = null;
  }
}
