/*
 * Binds SwitchTwoLevelAssistantActivity's views: inject finds each view by id in source, stores
 * the number label in its field and routes taps on the choose row and the confirm button to the
 * activity's OnClick through a listener that drops rapid repeated taps; reset clears the label.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class SwitchTwoLevelAssistantActivity$$ViewInjector<T extends SwitchTwoLevelAssistantActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_one_level_number, "field 'tv_one_level_number'");
        target.tv_one_level_number = (TextView) finder.castView(view, R.id.tv_one_level_number, "field 'tv_one_level_number'");
        // The choose row is bound only for its click, so no field holds it.
        view = finder.findRequiredView(source, R.id.rl_chose, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_confirm, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the label was stored, so only it needs clearing.
        target.tv_one_level_number = null;
    }

}
