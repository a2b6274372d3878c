/*
 * Binds the verification screen's views into OneCashVerficActivity. The name and ID-number
 * EditTexts and the front and back ImageViews go into the activity's fields. Clicks on those two
 * images, their two hint views and the apply button all go to the activity's single OnClick, which
 * tells them apart by view id. reset clears the four field references but leaves the click
 * listeners on the views.
 */
package com.zallavan.business.activity.oneclerk.home.financialmanage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class OneCashVerficActivity$$ViewInjector<T extends OneCashVerficActivity>
        implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView fails when the id is missing from the inflated layout, and the quoted
     * text names the field or method in that error. castView does the same for a view of the wrong
     * class.
     */
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.name, "field 'mNameEt'");
        target.mNameEt = (EditText) finder.castView(view, R.id.name, "field 'mNameEt'");
        view = (View) finder.findRequiredView(source, R.id.idcard_no, "field 'mIdCardEt'");
        target.mIdCardEt = (EditText) finder.castView(view, R.id.idcard_no, "field 'mIdCardEt'");
        view = (View) finder.findRequiredView(source, R.id.picture_front_image, "field 'mFrontImg' and method 'OnClick'");
        target.mFrontImg = (ImageView) finder.castView(view, R.id.picture_front_image, "field 'mFrontImg'");
        // DebouncingOnClickListener drops a rapid repeat click before calling doClick, so a double
        // tap does not reach OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.picture_back_image, "field 'mBackImg' and method 'OnClick'");
        target.mBackImg = (ImageView) finder.castView(view, R.id.picture_back_image, "field 'mBackImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        // The hint views get only a listener and no field, so the activity sees them only as the
        // view passed to OnClick.
        view = (View) finder.findRequiredView(source, R.id.picture_front_hint, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.picture_back_hint, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.apply_btn, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    public void reset(T target) {
        target.mNameEt = null;
        target.mIdCardEt = null;
        target.mFrontImg = null;
        target.mBackImg = null;
    }
}
