/*
 * Binds TwoClerkLowerLevelActivity's views: inject looks up the title, both refresh layouts and
 * the list by id in source, casts each one and stores it in the activity, failing with the quoted
 * field name if an id is absent; reset nulls the same fields. No click listeners are wired here.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class TwoClerkLowerLevelActivity$$ViewInjector<T extends TwoClerkLowerLevelActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = (RefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.lv_twoclerk_manage, "field 'mTwoListV'");
        target.mTwoListV = (ListView) finder.castView(view, R.id.lv_twoclerk_manage, "field 'mTwoListV'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = (RefreshLayout) finder.castView(view, R.id.empty_view, "field 'emptyView'");
    }

    @Override
    public void reset(T target) {
        // Nulling drops the activity's references to the views once unbound.
        target.tv_title = null;
        target.refresh = null;
        target.mTwoListV = null;
        target.emptyView = null;
    }

}
