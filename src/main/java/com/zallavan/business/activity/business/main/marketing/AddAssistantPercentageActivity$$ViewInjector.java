/*
 * Binds AddAssistantPercentageActivity's two category labels and routes clicks on its two chooser
 * rows and its confirm button to the activity's OnClick. inject fails on any missing or wrongly
 * typed view id. reset clears only the two label fields.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class AddAssistantPercentageActivity$$ViewInjector<T extends AddAssistantPercentageActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_one_level_type, "field 'tv_one_level_type'");
        target.tv_one_level_type = (TextView) finder.castView(view, R.id.tv_one_level_type, "field 'tv_one_level_type'");
        view = (View) finder.findRequiredView(source, R.id.tv_two_level_type, "field 'tv_two_level_type'");
        target.tv_two_level_type = (TextView) finder.castView(view, R.id.tv_two_level_type, "field 'tv_two_level_type'");
        // The click-only views are not stored in fields. Each debounced listener forwards to
        // OnClick, which branches on the view id.
        view = (View) finder.findRequiredView(source, R.id.rl_chose_one_level_type, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_chose_two_level_type, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_confirm, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.tv_one_level_type = null;
        target.tv_two_level_type = null;
    }
}
