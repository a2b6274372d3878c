/*
 * Binds the views of a TurnOutActivity layout to the activity's fields and routes clicks on five
 * views to the activity's single onClick handler. inject looks up each required view in source
 * through the finder, casts it to the field's declared type and stores it on target. For the
 * clickable views it also attaches a debouncing listener that forwards the clicked view to
 * target.onClick. reset later sets the twelve bound fields back to null but leaves the listeners
 * in place.
 */
package com.zallavan.business.activity.business.main.settlement;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

/**
 * 转出
 */
public class TurnOutActivity$$ViewInjector<T extends TurnOutActivity> implements ButterKnife.Injector<T> {

    /**
     * Each description string, such as "field 'hoursCheck'", is only used to name the missing
     * field or method if findRequiredView or castView fails. The fields on the activity must be
     * non-private for these direct assignments to work.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener is attached to whichever view was
        // looked up just before it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.hours_check, "field 'hoursCheck'");
        target.hoursCheck = finder.castView(view, R.id.hours_check, "field 'hoursCheck'");
        view = (View) finder.findRequiredView(source, R.id.day_check, "field 'dayCheck'");
        target.dayCheck = finder.castView(view, R.id.day_check, "field 'dayCheck'");
        view = (View) finder.findRequiredView(source, R.id.out_edit, "field 'outEdit'");
        target.outEdit = finder.castView(view, R.id.out_edit, "field 'outEdit'");
        view = (View) finder.findRequiredView(source, R.id.account_logo, "field 'image'");
        target.image = finder.castView(view, R.id.account_logo, "field 'image'");
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        view = (View) finder.findRequiredView(source, R.id.account_tip, "field 'accountTip'");
        target.accountTip = finder.castView(view, R.id.account_tip, "field 'accountTip'");
        view = (View) finder.findRequiredView(source, R.id.account, "field 'account'");
        target.account = finder.castView(view, R.id.account, "field 'account'");
        view = (View) finder.findRequiredView(source, R.id.fee, "field 'fee'");
        target.fee = finder.castView(view, R.id.fee, "field 'fee'");
        view = (View) finder.findRequiredView(source, R.id.user_phone, "field 'user_phone'");
        target.user_phone = finder.castView(view, R.id.user_phone, "field 'user_phone'");
        view = (View) finder.findRequiredView(source, R.id.tv_getcode, "field 'mGetCodeTv'");
        target.mGetCodeTv = finder.castView(view, R.id.tv_getcode, "field 'mGetCodeTv'");
        // btn_getcode is both stored in mGetCode and given a click listener, so its lookup text
        // names both the field and the method.
        view = (View) finder.findRequiredView(source, R.id.btn_getcode, "field 'mGetCode' and method 'onClick'");
        target.mGetCode = finder.castView(view, R.id.btn_getcode, "field 'mGetCode'");
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on the code
        // button triggers only one SMS request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // account_layout, commit, hours_layout and day_layout have no field on the activity and
        // are looked up only to receive a listener.
        view = (View) finder.findRequiredView(source, R.id.account_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0
                );
            }
        });
        view = (View) finder.findRequiredView(source, R.id.commit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0
                );
            }
        });
        view = (View) finder.findRequiredView(source, R.id.hours_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0
                );
            }
        });
        view = (View) finder.findRequiredView(source, R.id.day_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0
                );
            }
        });
    }

    /**
     * Clears only the view fields. The listeners set in inject stay on the views, which still hold
     * a reference to target.
     */
    @Override
    public void reset(T target) {
        target.hoursCheck = null;
        target.dayCheck = null;
        target.outEdit = null;
        target.image = null;
        target.title = null;
        target.content = null;
        target.accountTip = null;
        target.account = null;
        target.fee = null;
        target.user_phone = null;
        target.mGetCodeTv = null;
        target.mGetCode = null;
    }
}
