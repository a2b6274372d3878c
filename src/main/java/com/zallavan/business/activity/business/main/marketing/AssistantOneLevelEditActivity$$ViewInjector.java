/*
 * Binds the edit form's views to an AssistantOneLevelEditActivity through ButterKnife and later
 * undoes that binding. inject finds each required view by id in source, casts it to the type of
 * the matching target field and stores it. The confirm button is not stored; it gets a debouncing
 * listener that forwards to target.click. reset clears the six view fields.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class AssistantOneLevelEditActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.marketing.AssistantOneLevelEditActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing, so every one
        // of these ids must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
        target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
        target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
        view = finder.findRequiredView(source, R.id.et_discount_money, "field 'et_discount_money'");
        target.et_discount_money = finder.castView(view, R.id.et_discount_money, "field 'et_discount_money'");
        view = finder.findRequiredView(source, R.id.et_percentage_money, "field 'et_percentage_money'");
        target.et_percentage_money = finder.castView(view, R.id.et_percentage_money, "field 'et_percentage_money'");
        // tv_confirm only has its click routed, and the debouncing listener drops rapid repeat
        // taps before they reach click.
        view = finder.findRequiredView(source, R.id.tv_confirm, "method 'click'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.click(p0);
                    }
                });
    }

    /**
     * The listener set on tv_confirm is not removed here; only the field references are cleared.
     */
    @Override public void reset(T target) {
        target.tv_number = null;
        target.et_name = null;
        target.et_password = null;
        target.et_phone = null;
        target.et_discount_money = null;
        target.et_percentage_money = null;
    }
}
