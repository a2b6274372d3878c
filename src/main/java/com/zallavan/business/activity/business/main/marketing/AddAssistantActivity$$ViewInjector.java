/*
 * Wires the views of AddAssistantActivity's layout into its fields and its click handler. inject
 * looks up each required view by id in the given source, casts it to the field's declared type and
 * stores it. It also attaches debounced listeners that forward clicks on three views to the single
 * OnClick method, which then branches on the view id. reset clears the same twelve fields so the
 * activity no longer holds the views.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class AddAssistantActivity$$ViewInjector<T extends AddAssistantActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // inflated layout, so every view bound here must exist. castView likewise fails when the
        // view is not the declared widget type; for example, tv_getcode must really be an
        // EditText.
        view = (View) finder.findRequiredView(source, R.id.phone_et, "field 'mPhoneEt'");
        target.mPhoneEt = (EditText) finder.castView(view, R.id.phone_et, "field 'mPhoneEt'");
        view = (View) finder.findRequiredView(source, R.id.btn_getcode, "field 'mGetCode'");
        target.mGetCode = (Button) finder.castView(view, R.id.btn_getcode, "field 'mGetCode'");
        view = (View) finder.findRequiredView(source, R.id.iv_choose, "field 'mProtocolRadio'");
        target.mProtocolRadio = (ImageView) finder.castView(view, R.id.iv_choose, "field 'mProtocolRadio'");
        view = (View) finder.findRequiredView(source, R.id.clerk_name_et, "field 'mClerkName'");
        target.mClerkName = (EditText) finder.castView(view, R.id.clerk_name_et, "field 'mClerkName'");
        view = (View) finder.findRequiredView(source, R.id.psw_et, "field 'mPassWorld'");
        target.mPassWorld = (EditText) finder.castView(view, R.id.psw_et, "field 'mPassWorld'");
        view = (View) finder.findRequiredView(source, R.id.percentage_et, "field 'mPercentage'");
        target.mPercentage = (EditText) finder.castView(view, R.id.percentage_et, "field 'mPercentage'");
        view = (View) finder.findRequiredView(source, R.id.discout_et, "field 'mDiscount'");
        target.mDiscount = (EditText) finder.castView(view, R.id.discout_et, "field 'mDiscount'");
        view = (View) finder.findRequiredView(source, R.id.tv_getcode, "field 'mGetCodeTv'");
        target.mGetCodeTv = (EditText) finder.castView(view, R.id.tv_getcode, "field 'mGetCodeTv'");
        view = (View) finder.findRequiredView(source, R.id.ll_one_level, "field 'll_one_level'");
        target.ll_one_level = (LinearLayout) finder.castView(view, R.id.ll_one_level, "field 'll_one_level'");
        // This id both fills a field and receives clicks, so its description names both uses, and
        // one lookup serves the cast and the listener.
        view = (View) finder.findRequiredView(source, R.id.rl_two_level, "field 'rl_two_level' and method 'OnClick'");
        target.rl_two_level = (RelativeLayout) finder.castView(view, R.id.rl_two_level, "field 'rl_two_level'");
        // The debouncing listener drops rapid repeat taps and forwards the click to OnClick, which
        // chooses the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_chose_level, "field 'tv_chose_level'");
        target.tv_chose_level = (TextView) finder.castView(view, R.id.tv_chose_level, "field 'tv_chose_level'");
        view = (View) finder.findRequiredView(source, R.id.tv_belong_one_level_name, "field 'tv_belong_one_level_name'");
        target.tv_belong_one_level_name = (TextView) finder.castView(view, R.id.tv_belong_one_level_name, "field 'tv_belong_one_level_name'");
        // ll_chose_level and protocol_tv are looked up only to attach listeners and are never
        // stored in a field, so reset has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.ll_chose_level, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.protocol_tv, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        // reset nulls exactly the fields that inject assigned; the click listeners stay attached
        // to the views themselves.
        target.mPhoneEt = null;
        target.mGetCode = null;
        target.mProtocolRadio = null;
        target.mClerkName = null;
        target.mPassWorld = null;
        target.mPercentage = null;
        target.mDiscount = null;
        target.mGetCodeTv = null;
        target.ll_one_level = null;
        target.rl_two_level = null;
        target.tv_chose_level = null;
        target.tv_belong_one_level_name = null;
    }
}
