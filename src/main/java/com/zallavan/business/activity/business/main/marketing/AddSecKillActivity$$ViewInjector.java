/*
 * Binds the seckill form's views to fields on the activity and routes its clickable areas to one
 * click handler. inject looks up each required view by id, casts it to the field's type and
 * assigns it. It then attaches debouncing listeners to five views, and every one of them forwards
 * to target.click. reset nulls the eight field references, and the activity reads none of them
 * before inject has run.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

/**
 * The type bound T lets the injector write to the activity's package-private fields without
 * reflection.
 */
public class AddSecKillActivity$$ViewInjector<T extends AddSecKillActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent from the layout, and the quoted
        // description names the field in that error; castView then fails if the view is not the
        // expected widget type.
        target.tv_start_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'"), R.id.tv_start_time, "field 'tv_start_time'");
        target.tv_end_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'"), R.id.tv_end_time, "field 'tv_end_time'");
        target.tv_time_sheet = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time_sheet, "field 'tv_time_sheet'"), R.id.tv_time_sheet, "field 'tv_time_sheet'");
        target.tv_good = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_good, "field 'tv_good'"), R.id.tv_good, "field 'tv_good'");
        // The four inputs are EditTexts, read and trimmed by the activity when confirm is tapped.
        target.et_name = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'et_name'"), R.id.et_name, "field 'et_name'");
        target.et_price = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_price, "field 'et_price'"), R.id.et_price, "field 'et_price'");
        target.et_limit_count = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_limit_count, "field 'et_limit_count'"), R.id.et_limit_count, "field 'et_limit_count'");
        target.et_count = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_count, "field 'et_count'"), R.id.et_count, "field 'et_count'");
        ((View) finder.findRequiredView(source, R.id.ll_start_time, "method 'click'")).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops a second click that arrives before the first has
            // been handled, so a quick double tap does not open two pickers or submit twice.
            @Override
            public void doClick(View p0) {
                // All five listeners call the same method, which tells them apart by the id of the
                // view passed as p0.
                target.click(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_end_time, "method 'click'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_chose_good, "method 'click'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_time_sheet, "method 'click'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_confirm, "method 'click'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the fields are cleared; the click listeners stay attached to their views.
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.tv_time_sheet = null;
        target.tv_good = null;
        target.et_name = null;
        target.et_price = null;
        target.et_limit_count = null;
        target.et_count = null;
    }
}
