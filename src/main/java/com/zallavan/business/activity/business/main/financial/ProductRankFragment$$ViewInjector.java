/*
 * Binds ProductRankFragment's three view fields to its layout. inject looks up recycler_view,
 * ref_layout and empty_view and casts each view into the matching field. reset sets all three
 * fields back to null.
 */
package com.zallavan.business.activity.business.main.financial;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class ProductRankFragment$$ViewInjector<T extends ProductRankFragment> implements ButterKnife.Injector<T> {
    /**
     * Each lookup is a required one, so a layout without one of these ids fails here. The quoted
     * field name is the label that failure reports.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.ref_layout, "field 'refLayout'");
        target.refLayout = finder.castView(view, R.id.ref_layout, "field 'refLayout'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    }

    @Override public void reset(T target) {
        target.recyclerView = null;
        target.refLayout = null;
        target.emptyView = null;
    }
}
