/*
 * Binds the browse-volume fragment's views. inject looks up each required view by id in source,
 * casts it and stores it in the matching field of target. For the three range buttons, the
 * goods-ranking row and the calendar it also attaches a click listener that forwards to
 * target.onClick. reset clears only the stored fields, so listeners already set on the views stay
 * in place.
 */
package com.zallavan.business.activity.business.main.financial;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;
import com.github.mikephil.charting.charts.LineChart;

public class BrowseVolumeFragment$$ViewInjector<T extends com.zallavan.business.activity.business.main.financial.BrowseVolumeFragment> implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView fails with the quoted description if the id is absent, and castView
     * fails with it if the view is not the expected type, so a layout change that drops or retypes
     * one of these views is reported by name here.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_goods_browse, "field 'goodsBrowse'");
        target.goodsBrowse = (TextView) finder.castView(view, R.id.tv_goods_browse, "field 'goodsBrowse'");
        view = (View) finder.findRequiredView(source, R.id.tv_shop_browse, "field 'shopBrowse'");
        target.shopBrowse = (TextView) finder.castView(view, R.id.tv_shop_browse, "field 'shopBrowse'");
        view = (View) finder.findRequiredView(source, R.id.browse_uv, "field 'mUV'");
        target.mUV = (TextView) finder.castView(view, R.id.browse_uv, "field 'mUV'");
        view = (View) finder.findRequiredView(source, R.id.browse_pv, "field 'mPV'");
        target.mPV = (TextView) finder.castView(view, R.id.browse_pv, "field 'mPV'");
        view = (View) finder.findRequiredView(source, R.id.chart, "field 'mChart'");
        target.mChart = (LineChart) finder.castView(view, R.id.chart, "field 'mChart'");
        view = (View) finder.findRequiredView(source, R.id.one_day, "field 'one_day' and method 'onClick'");
        target.one_day = (TextView) finder.castView(view, R.id.one_day, "field 'one_day'");
        // DebouncingOnClickListener drops a click that arrives before the previously accepted
        // click has been released on the main thread, so a quick double tap reaches onClick once.
        // All five listeners in this method call the same target.onClick, which tells them apart
        // by view id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.one_month, "field 'one_month' and method 'onClick'");
        target.one_month = (TextView) finder.castView(view, R.id.one_month, "field 'one_month'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.three_month, "field 'three_month' and method 'onClick'");
        target.three_month = (TextView) finder.castView(view, R.id.three_month, "field 'three_month'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.tv_year, "field 'tv_year'");
        target.tv_year = (TextView) finder.castView(view, R.id.tv_year, "field 'tv_year'");
        view = (View) finder.findRequiredView(source, R.id.tv_goods_browse_count, "field 'tv_goods_browse_count'");
        target.tv_goods_browse_count = (TextView) finder.castView(view, R.id.tv_goods_browse_count, "field 'tv_goods_browse_count'");
        // This row and the calendar below get a listener but no field, so reset has nothing to
        // clear for them.
        view = (View) finder.findRequiredView(source, R.id.rl_goods_browse, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.calendar, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Nulls the ten fields inject assigned; the click listeners still hold target through their
     * closures until the views themselves are dropped.
     */
    @Override public void reset(T target) {
        target.goodsBrowse = null;
        target.shopBrowse = null;
        target.mUV = null;
        target.mPV = null;
        target.mChart = null;
        target.one_day = null;
        target.one_month = null;
        target.three_month = null;
        target.tv_year = null;
        target.tv_goods_browse_count = null;
    }
}
