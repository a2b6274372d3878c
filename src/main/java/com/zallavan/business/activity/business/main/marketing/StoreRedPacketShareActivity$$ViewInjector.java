/*
 * Binds the share screen's views to StoreRedPacketShareActivity: inject looks up each view by its
 * id in source, casts it and stores it in the activity's fields, and wires the select-all icon and
 * the share button to the activity's click method; reset later clears the stored views.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class StoreRedPacketShareActivity$$ViewInjector<T extends StoreRedPacketShareActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so the
        // layout must contain every id looked up here.
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = (RefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.lv_shop_user, "field 'mListView'");
        target.mListView = (ListView) finder.castView(view, R.id.lv_shop_user, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = (RefreshLayout) finder.castView(view, R.id.empty_view, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.iv_select_all, "field 'iv_select_all' and method 'click'");
        target.iv_select_all = (ImageView) finder.castView(view, R.id.iv_select_all, "field 'iv_select_all'");
        // The debouncing listener drops rapid repeated taps before forwarding the view to click,
        // which tells the two buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The share button has no field; only its click is routed.
        view = finder.findRequiredView(source, R.id.tv_share, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Clearing the fields stops the activity referencing its views after unbinding.
        target.refresh = null;
        target.mListView = null;
        target.emptyView = null;
        target.iv_select_all = null;
    }

}
