/*
 * Binds AddCouponActivity's eight text fields to views in its layout and routes taps on four views
 * to the activity's single click handler. inject first looks up each field's view in the given
 * source and casts it to the field's type, then attaches the listeners. reset clears the same
 * eight fields. Every lookup is required, so the layout must hold all twelve ids before inject
 * runs.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;

import butterknife.ButterKnife;

import com.zallavan.business.R;

/**
 * T is bounded by AddCouponActivity, so its fields and click method are reached directly from this
 * class and therefore must not be private.
 */
public class AddCouponActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.marketing.AddCouponActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair of lines finds a view by id and stores
        // it in the target field, and the quoted text names that field in any error raised by the
        // lookup.
        View view;
        view = finder.findRequiredView(source, R.id.tv_use_start_time, "field 'tv_use_start_time'");
        target.tv_use_start_time = finder.castView(view, R.id.tv_use_start_time, "field 'tv_use_start_time'");
        view = finder.findRequiredView(source, R.id.tv_use_end_time, "field 'tv_use_end_time'");
        target.tv_use_end_time = finder.castView(view, R.id.tv_use_end_time, "field 'tv_use_end_time'");
        view = finder.findRequiredView(source, R.id.tv_coupon_money, "field 'tv_coupon_money'");
        target.tv_coupon_money = finder.castView(view, R.id.tv_coupon_money, "field 'tv_coupon_money'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
        view = finder.findRequiredView(source, R.id.et_send_count, "field 'et_send_count'");
        target.et_send_count = finder.castView(view, R.id.et_send_count, "field 'et_send_count'");
        view = finder.findRequiredView(source, R.id.tv_coupon_total_money, "field 'tv_coupon_total_money'");
        target.tv_coupon_total_money = finder.castView(view, R.id.tv_coupon_total_money, "field 'tv_coupon_total_money'");
        view = finder.findRequiredView(source, R.id.et_condition_money, "field 'et_condition_money'");
        target.et_condition_money = finder.castView(view, R.id.et_condition_money, "field 'et_condition_money'");
        view = finder.findRequiredView(source, R.id.et_coupon_description, "field 'et_coupon_description'");
        target.et_coupon_description = finder.castView(view, R.id.et_coupon_description, "field 'et_coupon_description'");
        // Each of the four clickable ids gets its own debouncing listener. The listener drops a
        // tap that follows the previous one too closely, then passes the tapped view to
        // target.click, where the id selects the action.
        view = finder.findRequiredView(source, R.id.ll_use_start_time, "method 'click'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.click(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.ll_use_end_time, "method 'click'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.click(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.ll_chose_money, "method 'click'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.click(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.tv_confirm, "method 'click'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.click(p0);
                }
            });
    }

    /**
     * Only the field references are cleared here; the click listeners set in inject stay on their
     * views.
     */
    @Override public void reset(T target) {
        target.tv_use_start_time = null;
        target.tv_use_end_time = null;
        target.tv_coupon_money = null;
        target.et_name = null;
        target.et_send_count = null;
        target.tv_coupon_total_money = null;
        target.et_condition_money = null;
        target.et_coupon_description = null;
    }
}
