/*
 * Binds the pull-to-refresh container and the RecyclerView of the courier-company list into an
 * ExpressActivity. reset clears both references.
 */
package com.zallavan.business.activity.business.main.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class ExpressActivity$$ViewInjector<T extends ExpressActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = (RefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
        // The layout id list fills the field mList. The description string uses the field name for
        // errors.
        view = (View) finder.findRequiredView(source, R.id.list, "field 'mList'");
        target.mList = (RecyclerView) finder.castView(view, R.id.list, "field 'mList'");
    }

    @Override
    public void reset(T target) {
        target.refresh = null;
        target.mList = null;
    }
}
