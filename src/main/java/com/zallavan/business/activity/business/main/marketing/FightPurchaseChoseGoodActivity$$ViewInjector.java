/*
 * Binds the product-choice screen's views to FightPurchaseChoseGoodActivity and wires item taps in
 * its list to onItemCLick. inject finds each view by id, casts it to the field type and stores it,
 * and reset nulls the same three fields.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class FightPurchaseChoseGoodActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.marketing.FightPurchaseChoseGoodActivity> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when an id is absent, so the layout must hold all three ids.
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = finder.<RefreshLayout>castView(view, R.id.refresh, "field 'refresh'");
        // The list view is both stored and given an item-click listener. Only the position
        // argument reaches the activity; the parent, row view and row id are dropped.
        view = finder.findRequiredView(source, R.id.lv_chose_good, "field 'lv_chose_good' and method 'onItemCLick'");
        target.lv_chose_good = finder.<ListView>castView(view, R.id.lv_chose_good, "field 'lv_chose_good'");
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            AdapterView<?> p0,
                            View p1,
                            int p2,
                            long p3
                    ) {
                        target.onItemCLick(p2);
                    }
                });
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.<RefreshLayout>castView(view, R.id.empty_view, "field 'emptyView'");
    }

    /**
     * The item-click listener stays on the ListView after reset.
     */
    public void reset(T target) {
        target.refresh = null;
        target.lv_chose_good = null;
        target.emptyView = null;
    }
}
