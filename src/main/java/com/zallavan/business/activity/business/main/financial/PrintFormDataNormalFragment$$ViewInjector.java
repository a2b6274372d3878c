/*
 * Binds the fragment's views from its layout to its fields and attaches debounced click listeners
 * that route taps on the start-time, end-time and search views to the fragment's single onClick
 * method. reset clears the five view fields again.
 */
package com.zallavan.business.activity.business.main.financial;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class PrintFormDataNormalFragment$$ViewInjector<T extends PrintFormDataNormalFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the source layout, so each bound view
        // must exist in the inflated layout.
        view = (View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = (RefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
        view = (View) finder.findRequiredView(source, R.id.lv_print_form_detail, "field 'lv_print_form_detail'");
        target.lv_print_form_detail = (ListView) finder.castView(view, R.id.lv_print_form_detail, "field 'lv_print_form_detail'");
        view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        // The empty view is cast to RefreshLayout, not a plain View, so the fragment can attach a
        // pull-down listener to it as well.
        target.emptyView = (RefreshLayout) finder.castView(view, R.id.empty_view, "field 'emptyView'");
        view = (View) finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onClick'");
        target.tv_start_time = (TextView) finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
        // DebouncingOnClickListener drops taps that follow too closely, so a double tap does not
        // open two pickers or fire two searches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onClick'");
        target.tv_end_time = (TextView) finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The search view only gets a listener; no field holds it, so reset has nothing to clear
        // for it.
        view = (View) finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the view fields are nulled here; the click listeners set in inject stay attached to
        // the views themselves.
        target.refresh = null;
        target.lv_print_form_detail = null;
        target.emptyView = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
    }
}
