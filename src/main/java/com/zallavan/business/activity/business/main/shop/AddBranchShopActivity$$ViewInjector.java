/*
 * Binds the views of AddBranchShopActivity's layout to its fields and sends their clicks to its
 * single onClick method. inject works through the views one at a time. For each one it finds the
 * required view by id and casts it to the field's type. For the clickable views it then attaches a
 * debouncing listener that forwards the click to the target. reset clears the fields again. inject
 * can only succeed once the source holds the inflated layout, because a missing id makes
 * findRequiredView fail.
 */
package com.zallavan.business.activity.business.main.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

/**
 * The type parameter lets the same binding code serve AddBranchShopActivity or any subclass of it,
 * since it only touches fields and onClick declared there.
 */
public class AddBranchShopActivity$$ViewInjector<T extends AddBranchShopActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The single view local is reused for every lookup. A listener is attached to the view
        // just found before the local is overwritten by the next lookup.
        view =
                (View) finder.findRequiredView(source, R.id.name, "field 'mNameEt'");
        target.mNameEt =
                (EditText) finder.castView(view, R.id.name, "field 'mNameEt'");
        view =
                (View) finder.findRequiredView(source, R.id.idcard_number, "field 'mIdCardEt'");
        target.mIdCardEt =
                (EditText) finder.castView(view, R.id.idcard_number, "field 'mIdCardEt'");
        view =
                (View) finder.findRequiredView(source, R.id.shop_name, "field 'mShopNameEt'");
        target.mShopNameEt =
                (EditText) finder.castView(view, R.id.shop_name, "field 'mShopNameEt'");
        view =
                (View) finder.findRequiredView(source, R.id.et_account, "field 'et_account'");
        // The view is cast to TextView, matching the field's declared type. An EditText in the
        // layout would also pass, because EditText extends TextView.
        target.et_account =
                (TextView) finder.castView(view, R.id.et_account, "field 'et_account'");
        view =
                (View) finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
        target.et_password =
                (EditText) finder.castView(view, R.id.et_password, "field 'et_password'");
        view =
                (View) finder.findRequiredView(source, R.id.picture_license_image, "field 'mLicenseImg' and method 'onClick'");
        target.mLicenseImg =
                (ImageView) finder.castView(view, R.id.picture_license_image, "field 'mLicenseImg'");
        // The listener captures the final target and passes the clicked view along, so the one
        // onClick method tells the image, hint and button sources apart by view id. The debouncing
        // base class drops repeat clicks that arrive before the main thread has run again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view =
                (View) finder.findRequiredView(source, R.id.picture_front_image, "field 'mFrontImg' and method 'onClick'");
        target.mFrontImg =
                (ImageView) finder.castView(view, R.id.picture_front_image, "field 'mFrontImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view =
                (View) finder.findRequiredView(source, R.id.picture_back_image, "field 'mBackImg' and method 'onClick'");
        target.mBackImg =
                (ImageView) finder.castView(view, R.id.picture_back_image, "field 'mBackImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view =
                (View) finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
        target.tv_status =
                (TextView) finder.castView(view, R.id.tv_status, "field 'tv_status'");
        view =
                (View) finder.findRequiredView(source, R.id.apply_btn, "field 'apply_btn' and method 'onClick'");
        target.apply_btn =
                (Button) finder.castView(view, R.id.apply_btn, "field 'apply_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The three hint views get no field, only a click listener. They act as extra tap areas
        // that reach the same onClick cases as the matching image views.
        view =
                (View) finder.findRequiredView(source, R.id.picture_license_hint, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view =
                (View) finder.findRequiredView(source, R.id.picture_front_hint, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view =
                (View) finder.findRequiredView(source, R.id.picture_back_hint, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.mNameEt =
                null;
        target.mIdCardEt =
                null;
        target.mShopNameEt =
                null;
        target.et_account =
                null;
        target.et_password =
                null;
        target.mLicenseImg =
                null;
        target.mFrontImg =
                null;
        target.mBackImg =
                null;
        target.tv_status =
                null;
        target.apply_btn =
                null;
    }
}
