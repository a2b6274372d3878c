/*
 * Binds the switch-shop screen's refresh layout, list and empty view to SwitchShopActivity's
 * fields, and forwards list item clicks to the activity's onItemClick. reset nulls the three
 * fields.
 */
package com.zallavan.business.activity.business.main.shop;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class SwitchShopActivity$$ViewInjector<T extends SwitchShopActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = (RefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
        // The description names both the field and the click method, since this one lookup serves
        // both bindings.
        view = finder.findRequiredView(source, R.id.lv_switch_shop, "field 'mListView' and method 'onItemClick'");
        // Row clicks pass on only the position (p2). The parent, row view and id are dropped, so
        // the activity looks up the row in its own list.
        target.mListView = (ListView) finder.castView(view, R.id.lv_switch_shop, "field 'mListView'");
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override public void onItemClick(
                            AdapterView<?> p0,
                            View p1,
                            int p2,
                            long p3
                    ) {
                        target.onItemClick(p2);
                    }
                });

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
