/*
 * Binds the view fields and click handlers of SetAssistantPercentageActivity to its layout views.
 * inject looks up each required view by id in the source, casts it to the field's declared type
 * and stores it on the target. It then wires four ids to the single OnClick method. reset clears
 * the field references; it does not remove the click listeners.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class SetAssistantPercentageActivity$$ViewInjector<T extends SetAssistantPercentageActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description only labels the field in the error ButterKnife raises when the id
        // is missing, so every listed view must exist in the layout.
        view = (View) finder.findRequiredView(source, R.id.ll_add_appoint_layout, "field 'mParentAdd'");
        target.mParentAdd = finder.castView(view, R.id.ll_add_appoint_layout, "field 'mParentAdd'");
        view = (View) finder.findRequiredView(source, R.id.minimum_value, "field 'minValue'");
        target.minValue = finder.castView(view, R.id.minimum_value, "field 'minValue'");
        view = (View) finder.findRequiredView(source, R.id.maximumvalue, "field 'maxValue'");
        target.maxValue = finder.castView(view, R.id.maximumvalue, "field 'maxValue'");
        view = (View) finder.findRequiredView(source, R.id.one_commission, "field 'oneCommission'");
        target.oneCommission = finder.castView(view, R.id.one_commission, "field 'oneCommission'");
        view = (View) finder.findRequiredView(source, R.id.two_commission, "field 'twoCommission'");
        target.twoCommission = finder.castView(view, R.id.two_commission, "field 'twoCommission'");
        view = (View) finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete'");
        target.iv_delete = finder.castView(view, R.id.iv_delete, "field 'iv_delete'");
        view = (View) finder.findRequiredView(source, R.id.ll_one, "field 'll_one'");
        target.ll_one = finder.castView(view, R.id.ll_one, "field 'll_one'");
        view = (View) finder.findRequiredView(source, R.id.add_textview, "method 'OnClick'");
        // Each listener forwards to target.OnClick, which switches on the view id.
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap adds only one tier row
        // or sends only one confirm.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.add_img, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_confirm, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_add_template, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the fields are nulled; the four clicked views keep listeners that still reference
        // the target.
        target.mParentAdd = null;
        target.minValue = null;
        target.maxValue = null;
        target.oneCommission = null;
        target.twoCommission = null;
        target.iv_delete = null;
        target.ll_one = null;
    }
}
