/*
 * Binds the views of an AddGoodActivity to its fields and click handler. inject looks up each
 * required view by resource id in source, casts it into the matching field of the target, and
 * routes clicks on six views to the target's single onClick through debouncing listeners. reset
 * nulls the eleven view fields again. The four click-only views get no field, so there is nothing
 * of theirs to clear.
 */
package com.zallavan.business.activity.business.main.gather;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

/**
 * Generic over subtypes of AddGoodActivity so one injector fills any of them. It writes the
 * target's package-visible fields directly, so those fields must stay visible to this package.
 */
public class AddGoodActivity$$ViewInjector<T extends AddGoodActivity> implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView throws if the id is missing from source. The description string names
     * the field or method that wanted the view, so that error says what is absent.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same view both fills a field and gets a listener, so it is looked up once and reused
        // for both steps.
        view = finder.findRequiredView(source, R.id.tv_by_scan, "field 'tv_by_scan' and method 'onClick'");
        target.tv_by_scan = finder.castView(view, R.id.tv_by_scan, "field 'tv_by_scan'");
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap reaches onClick once. Every listener in this method forwards to the same onClick,
        // which dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_by_hand, "field 'tv_by_hand' and method 'onClick'");
        target.tv_by_hand = finder.castView(view, R.id.tv_by_hand, "field 'tv_by_hand'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The layout, list, scanner and text views from here on are fields only, with no listener
        // bound.
        view = finder.findRequiredView(source, R.id.rl_by_scan, "field 'rl_by_scan'");
        target.rl_by_scan = finder.castView(view, R.id.rl_by_scan, "field 'rl_by_scan'");
        view = finder.findRequiredView(source, R.id.ll_good, "field 'll_good'");
        target.ll_good = finder.castView(view, R.id.ll_good, "field 'll_good'");
        view = finder.findRequiredView(source, R.id.lv_good, "field 'lv_good'");
        target.lv_good = finder.castView(view, R.id.lv_good, "field 'lv_good'");
        view = finder.findRequiredView(source, R.id.preview_view, "field 'preview_view'");
        target.preview_view = finder.castView(view, R.id.preview_view, "field 'preview_view'");
        view = finder.findRequiredView(source, R.id.viewfinder_view, "field 'viewfinder_view'");
        target.viewfinder_view = finder.castView(view, R.id.viewfinder_view, "field 'viewfinder_view'");
        view = finder.findRequiredView(source, R.id.et_good_code, "field 'et_good_code'");
        target.et_good_code = finder.castView(view, R.id.et_good_code, "field 'et_good_code'");
        view = finder.findRequiredView(source, R.id.sv_good_code, "field 'sv_good_code'");
        target.sv_good_code = finder.castView(view, R.id.sv_good_code, "field 'sv_good_code'");
        view = finder.findRequiredView(source, R.id.lv_goood_code, "field 'lv_goood_code'");
        target.lv_goood_code = finder.castView(view, R.id.lv_goood_code, "field 'lv_goood_code'");
        view = finder.findRequiredView(source, R.id.tv_get_more, "field 'tv_get_more'");
        target.tv_get_more = finder.castView(view, R.id.tv_get_more, "field 'tv_get_more'");
        // The remaining four views are click targets only: a listener is attached but no field
        // keeps the view.
        view = finder.findRequiredView(source, R.id.btn_good_code_confirm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_chose_good, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_scan_done, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_hand_done, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears only the fields that inject assigned; the listeners already set on the views are left
     * in place.
     */
    @Override public void reset(T target) {
        target.tv_by_scan = null;
        target.tv_by_hand = null;
        target.rl_by_scan = null;
        target.ll_good = null;
        target.lv_good = null;
        target.preview_view = null;
        target.viewfinder_view = null;
        target.et_good_code = null;
        target.sv_good_code = null;
        target.lv_goood_code = null;
        target.tv_get_more = null;
    }
}
