/*
 * Binds the views and click handling of PrintFormDataFightPurseFragment. inject finds each
 * required view by id, casts it and stores five of them on the target. It also wires the start
 * time, end time and search views to the target's single onClick. The search view is wired for
 * clicks only and gets no field. reset clears the five fields again.
 */
package com.zallavan.business.activity.business.main.financial;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class PrintFormDataFightPurseFragment$$ViewInjector<T extends com.zallavan.business.activity.business.main.financial.PrintFormDataFightPurseFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when an id is absent from the source, using the quoted text to
        // name the field or method that needed it.
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = (RefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.lv_print_form_detail, "field 'lv_print_form_detail'");
        target.lv_print_form_detail = (ListView) finder.castView(view, R.id.lv_print_form_detail, "field 'lv_print_form_detail'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = (RefreshLayout) finder.castView(view, R.id.empty_view, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onClick'");
        target.tv_start_time = (TextView) finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
        // The tapped view is passed on unchanged, so onClick can tell the three sources apart by
        // id. The debouncing base class suppresses rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onClick'");
        target.tv_end_time = (TextView) finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only fields are nulled. The click listeners stay attached to their views and still point at
     * the target.
     */
    @Override public void reset(T target) {
        target.refresh = null;
        target.lv_print_form_detail = null;
        target.emptyView = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
    }
}
