/*
 * Binds the views of LogisticsActivity to its fields and clears them again, as a ButterKnife
 * injector. inject looks up each view by id in the source and assigns it to the matching field,
 * and reset sets the same five fields back to null.
 */
package com.zallavan.business.activity.business.main.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallavan.business.R;

public class LogisticsActivity$$ViewInjector<T extends LogisticsActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from the source, and the quoted field
        // description names the field in that error. castView then casts the view to the declared
        // type of the target field.
        view = finder.findRequiredView(source, R.id.post_info_recycler_view, "field 'postInfoRecyclerView'");
        target.postInfoRecyclerView = finder.castView(view, R.id.post_info_recycler_view, "field 'postInfoRecyclerView'");
        view = finder.findRequiredView(source, R.id.rl_nodate, "field 'rl_nodate'");
        target.rl_nodate = finder.castView(view, R.id.rl_nodate, "field 'rl_nodate'");
        view = finder.findRequiredView(source, R.id.company, "field 'company'");
        target.company = finder.castView(view, R.id.company, "field 'company'");
        view = finder.findRequiredView(source, R.id.no, "field 'no'");
        target.no = finder.castView(view, R.id.no, "field 'no'");
        view = finder.findRequiredView(source, R.id.logistice_layout, "field 'logisticeLayout'");
        target.logisticeLayout = finder.castView(view, R.id.logistice_layout, "field 'logisticeLayout'");
    }

    /**
     * Nulls every field that inject set, so the activity holds no view references after it is
     * reset.
     */
    @Override public void reset(T target) {
        target.postInfoRecyclerView = null;
        target.rl_nodate = null;
        target.company = null;
        target.no = null;
        target.logisticeLayout = null;
    }
}
