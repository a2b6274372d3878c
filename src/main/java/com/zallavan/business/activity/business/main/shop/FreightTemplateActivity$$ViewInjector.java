/*
 * Wires the activity's views and click handling. `inject` looks up each required view by resource
 * id in `source` and casts it into the matching field of `target`. It then attaches debounced
 * click listeners to four ids, and all of them forward to `target.onClick`. `reset` later nulls
 * the view fields.
 */
package com.zallavan.business.activity.business.main.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class FreightTemplateActivity$$ViewInjector<T extends FreightTemplateActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // The quoted description names the field or method being bound, so the finder can report
        // which binding failed if the view is absent or of the wrong type.
        View view = (View) finder.findRequiredView(source, R.id.tv_freight_title, "field 'mTitle'");
        target.mTitle = (TextView) finder.castView(view, R.id.tv_freight_title, "field 'mTitle'");
        view = (View) finder.findRequiredView(source, R.id.model_name, "field 'mModelName'");
        target.mModelName = (EditText) finder.castView(view, R.id.model_name, "field 'mModelName'");
        view = (View) finder.findRequiredView(source, R.id.product_number, "field 'mStartPiece'");
        target.mStartPiece = (EditText) finder.castView(view, R.id.product_number, "field 'mStartPiece'");
        view = (View) finder.findRequiredView(source, R.id.default_start_fee, "field 'mStartFee'");
        target.mStartFee = (EditText) finder.castView(view, R.id.default_start_fee, "field 'mStartFee'");
        view = (View) finder.findRequiredView(source, R.id.default_add_piece, "field 'mAddPiece'");
        target.mAddPiece = (EditText) finder.castView(view, R.id.default_add_piece, "field 'mAddPiece'");
        view = (View) finder.findRequiredView(source, R.id.default_add_fee, "field 'mAddFee'");
        target.mAddFee = (EditText) finder.castView(view, R.id.default_add_fee, "field 'mAddFee'");
        view = (View) finder.findRequiredView(source, R.id.ll_add_appoint_layout, "field 'mParentAdd'");
        target.mParentAdd = (LinearLayout) finder.castView(view, R.id.ll_add_appoint_layout, "field 'mParentAdd'");
        // The four click targets share one handler, and `FreightTemplateActivity.onClick` tells
        // them apart by view id. `DebouncingOnClickListener` drops rapid repeat taps, so one press
        // of confirm sends one submit.
        view = (View) finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.add_freight, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.add_freight_img, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_add_template, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the seven view fields are cleared. The click listeners set in `inject` stay attached to
     * the views themselves.
     */
    @Override
    public void reset(T target) {
        target.mTitle = null;
        target.mModelName = null;
        target.mStartPiece = null;
        target.mStartFee = null;
        target.mAddPiece = null;
        target.mAddFee = null;
        target.mParentAdd = null;
    }
}
