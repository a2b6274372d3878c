/*
 * Wires the shop-visitor screen's views into its activity. inject looks up each required view by
 * id through the ButterKnife finder and casts it into the matching field. reset nulls those same
 * fields so the activity stops holding the views.
 */
package com.zallavan.business.activity.business.main.shop;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class ShopUserManageActivity$$ViewInjector<T extends ShopUserManageActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = (RefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.lv_shop_user, "field 'mListView'");
        target.mListView = (ListView) finder.castView(view, R.id.lv_shop_user, "field 'mListView'");

        // The empty-state view is bound as a RefreshLayout rather than a plain View, so the
        // activity can give it its own pull-down refresh.
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = (RefreshLayout) finder.castView(view, R.id.empty_view, "field 'emptyView'");
    }

    @Override
    public void reset(T target) {
        target.refresh = null;
        target.mListView = null;
        target.emptyView = null;
    }
}
