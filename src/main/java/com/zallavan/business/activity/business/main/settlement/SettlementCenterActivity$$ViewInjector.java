/*
 * Connects the settlement center layout to SettlementCenterActivity. Four TextViews are stored in
 * fields, and nine views get a click listener that forwards to the target's single onClick.
 * month_sell is both a stored field and a click source. reset clears only the four field
 * references and leaves the click listeners attached to their views.
 */
package com.zallavan.business.activity.business.main.settlement;

import android.view.View;

import butterknife.ButterKnife;

import com.zallavan.business.R;

public class SettlementCenterActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.settlement.SettlementCenterActivity> implements ButterKnife.Injector<T>{
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so a missing month_sell view
        // reports both uses.
        view = finder.findRequiredView(source, R.id.month_sell, "field 'monthSell' and method 'onClick'");
        target.monthSell = finder.castView(view, R.id.month_sell, "field 'monthSell'");
        // DebouncingOnClickListener passes only the first of several rapid clicks on to doClick,
        // so a quick double tap opens one screen, not two.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        // Every listener calls the same onClick with the clicked view, and that
                        // method then branches on the view id.
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.platform_goal, "field 'platformGoal'");
        target.platformGoal = finder.castView(view, R.id.platform_goal, "field 'platformGoal'");
        // turnOutTime and turnIntoTime are bound as fields only, with no click handling.
        view = finder.findRequiredView(source, R.id.turn_out_time, "field 'turnOutTime'");
        target.turnOutTime = finder.castView(view, R.id.turn_out_time, "field 'turnOutTime'");
        view = finder.findRequiredView(source, R.id.turn_into_time, "field 'turnIntoTime'");
        target.turnIntoTime = finder.castView(view, R.id.turn_into_time, "field 'turnIntoTime'");
        // From here on the views serve only as click sources; their references are not kept, which
        // is why reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.turn_out, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.turn_into, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.turn_out_record_layout, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.turn_into_record_layout, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.turn_out_account_manage_layout, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.turn_into_balance, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // turn_out_balance is the last of the nine click targets, and each of these ids has a
        // matching case in onClick.
        view = finder.findRequiredView(source, R.id.turn_out_balance, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Listeners set in inject are not removed here; only the field references are cleared.
     */
    @Override public void reset(T target) {
        target.monthSell = null;
        target.platformGoal = null;
        target.turnOutTime = null;
        target.turnIntoTime = null;
    }
}
