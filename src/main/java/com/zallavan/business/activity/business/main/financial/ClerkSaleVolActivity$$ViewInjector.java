/*
 * Binds the clerk-sales screen. inject finds the refresh layout, the list and the empty-state
 * layout by id, casts each and stores it on target, failing with the quoted description if a view
 * is missing or of another type. reset sets the same three fields back to null.
 */
package com.zallavan.business.activity.business.main.financial;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class ClerkSaleVolActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.financial.ClerkSaleVolActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = (RefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
        view = (View) finder.findRequiredView(source, R.id.clerk_salevol_lv, "field 'mSaleVolLv'");
        target.mSaleVolLv = (ListView) finder.castView(view, R.id.clerk_salevol_lv, "field 'mSaleVolLv'");
        view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = (RefreshLayout) finder.castView(view, R.id.empty_view, "field 'emptyView'");
    }

    @Override public void reset(T target) {
        target.refresh = null;
        target.mSaleVolLv = null;
        target.emptyView = null;
    }
}
