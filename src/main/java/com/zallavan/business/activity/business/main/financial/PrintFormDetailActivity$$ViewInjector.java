/*
 * Binds the two tab TextViews of PrintFormDetailActivity from a layout source and sends their
 * clicks to the activity's onClick, while reset clears those fields. Each view is looked up as
 * required, so a layout missing either id fails inside inject rather than later with a null field.
 */
package com.zallavan.business.activity.business.main.financial;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class PrintFormDetailActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.financial.PrintFormDetailActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_normal, "field 'tv_normal' and method 'onClick'");
        target.tv_normal = finder.castView(view, R.id.tv_normal, "field 'tv_normal'");
        // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a
        // fast double tap on a tab reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_fightpurse, "field 'tv_fightpurse' and method 'onClick'");
        target.tv_fightpurse = finder.castView(view, R.id.tv_fightpurse, "field 'tv_fightpurse'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the field references are cleared here; the click listeners stay attached to the
        // views themselves.
        target.tv_normal = null;
        target.tv_fightpurse = null;
    }
}
