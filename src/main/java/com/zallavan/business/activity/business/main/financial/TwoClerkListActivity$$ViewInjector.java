/*
 * Binds the three views of the TwoClerkListActivity screen. inject finds each required id in the
 * source, casts it to the field's type and stores it on the target. reset sets the same fields
 * back to null.
 */
package com.zallavan.business.activity.business.main.financial;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class TwoClerkListActivity$$ViewInjector<T extends TwoClerkListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (RefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
    view = (View) finder.findRequiredView(source, R.id.lv_twoclerk_list, "field 'mTwoListV'");
    target.mTwoListV = (ListView) finder.castView(view, R.id.lv_twoclerk_list, "field 'mTwoListV'");
    view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    // emptyView is cast to RefreshLayout, not a plain view, because the activity also lets the
    // empty state be pulled down to reload.
    target.emptyView = (RefreshLayout) finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  @Override public void reset(T target) {
    target.refresh = null;
    target.mTwoListV = null;
    target.emptyView = null;
  }
}
