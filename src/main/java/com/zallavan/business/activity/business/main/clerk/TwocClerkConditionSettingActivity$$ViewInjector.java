/*
 * Binds the clerk condition-setting screen's layout views to its fields and sends clicks on three
 * of them to its onClick method. inject looks each id up through the Finder, which throws if a
 * required view is absent, and casts it to the field's widget type. The condition-type row, the
 * good row and the save button get a DebouncingOnClickListener that forwards to target.onClick, so
 * rapid repeat taps are dropped. reset clears the eight view fields but leaves the listeners
 * attached to the views.
 */
package com.zallavan.business.activity.business.main.clerk;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class TwocClerkConditionSettingActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.clerk.TwocClerkConditionSettingActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_condition_type, "field 'll_condition_type' and method 'onClick'");
        target.ll_condition_type = (LinearLayout) finder.castView(view, R.id.ll_condition_type, "field 'll_condition_type'");
        // The same listener type is used for all three clickable views, and each forwards the
        // tapped view so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_percentage, "field 'll_percentage'");
        target.ll_percentage = (LinearLayout) finder.castView(view, R.id.ll_percentage, "field 'll_percentage'");
        view = finder.findRequiredView(source, R.id.ll_money, "field 'll_money'");
        target.ll_money = (LinearLayout) finder.castView(view, R.id.ll_money, "field 'll_money'");
        view = finder.findRequiredView(source, R.id.ll_good, "field 'll_good' and method 'onClick'");
        target.ll_good = (LinearLayout) finder.castView(view, R.id.ll_good, "field 'll_good'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_condition_type, "field 'tv_condition_type'");
        target.tv_condition_type = (TextView) finder.castView(view, R.id.tv_condition_type, "field 'tv_condition_type'");
        view = finder.findRequiredView(source, R.id.et_percentage, "field 'et_percentage'");
        target.et_percentage = (EditText) finder.castView(view, R.id.et_percentage, "field 'et_percentage'");
        view = finder.findRequiredView(source, R.id.et_money, "field 'et_money'");
        target.et_money = (EditText) finder.castView(view, R.id.et_money, "field 'et_money'");
        view = finder.findRequiredView(source, R.id.tv_good, "field 'tv_good'");
        target.tv_good = (TextView) finder.castView(view, R.id.tv_good, "field 'tv_good'");
        // The save button has a click handler but no field, so reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.ll_condition_type = null;
        target.ll_percentage = null;
        target.ll_money = null;
        target.ll_good = null;
        target.tv_condition_type = null;
        target.et_percentage = null;
        target.et_money = null;
        target.tv_good = null;
    }
}
