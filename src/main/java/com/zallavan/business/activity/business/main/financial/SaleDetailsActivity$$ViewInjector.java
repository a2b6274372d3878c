/*
 * Binds SaleDetailsActivity's two refresh layouts and its list view to layout views by id, and
 * nulls them in reset.
 */
package com.zallavan.business.activity.business.main.financial;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class SaleDetailsActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.financial.SaleDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (RefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.sale_details_lv, "field 'mSaleDetailsLv'");
    target.mSaleDetailsLv = (ListView) finder.castView(view, R.id.sale_details_lv, "field 'mSaleDetailsLv'");
    // The empty-state view is cast to RefreshLayout like refresh, so it can carry its own pull
    // listener.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = (RefreshLayout) finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  /**
   * Clears each of the three fields that inject set.
   */
  @Override public void reset(T target) {
    target.refresh = null;
    target.mSaleDetailsLv = null;
    target.emptyView = null;
  }
}
