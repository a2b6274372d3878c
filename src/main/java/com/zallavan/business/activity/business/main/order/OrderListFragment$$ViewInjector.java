/*
 * Binds the three views an OrderListFragment needs from its inflated layout and releases them
 * again. inject finds each view by id with findRequiredView, which fails on a missing view and
 * reports the quoted field description, then castView assigns the view to the fragment field.
 * reset sets the same three fields back to null, so the fragment keeps no views after teardown.
 */
package com.zallavan.business.activity.business.main.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class OrderListFragment$$ViewInjector<T extends OrderListFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target,
                       Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.recycler_view,
                "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view,
                "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.ref_layout,
                "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.ref_layout,
                "field 'refreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.empty_view,
                "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view,
                "field 'emptyView'");
    }

    @Override
    public void reset(T target) {
        target.recyclerView = null;
        target.refreshLayout = null;
        target.emptyView = null;
    }

}
