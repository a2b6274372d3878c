/*
 * Binds AddFightPurchaseActivity's good label and count input to its layout. It sends taps on the
 * choose-good row and the confirm button to the activity's click method through debouncing
 * listeners, and reset clears the two fields.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;

import butterknife.ButterKnife;

import com.zallavan.business.R;

public class AddFightPurchaseActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.marketing.AddFightPurchaseActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_good, "field 'tv_good'");
        target.tv_good = finder.castView(view, R.id.tv_good, "field 'tv_good'");
        view = finder.findRequiredView(source, R.id.et_count, "field 'et_count'");
        target.et_count = finder.castView(view, R.id.et_count, "field 'et_count'");
        // The lookup text names the method rather than a field, so an error about a missing view
        // refers to click.
        view = finder.findRequiredView(source, R.id.ll_chose_good, "method 'click'");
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
     * Listeners attached in inject stay on their views; only the two references are dropped.
     */
    @Override public void reset(T target) {
        target.tv_good = null;
        target.et_count = null;
    }
}
