/*
 * Binds RegisterActivity's three text fields and three image views to the views of its layout, and
 * sends clicks on seven views to the activity's single onClick method. inject takes each view from
 * source through the ButterKnife finder by resource id, casts it to the field's type where a field
 * is bound, and attaches a click listener where a click is wired. reset later clears only the
 * field references. inject needs the layout holding these ids to already be in place.
 */
package com.zallavan.business.activity.business.auth;

import android.view.View;

import com.zallavan.business.R;

public class RegisterActivity$$ViewInjector<T extends com.zallavan.business.activity.business.auth.RegisterActivity> implements butterknife.ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids stops the injection with the
   * quoted text naming the field or method. The one view local is reused for each lookup.
   */
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mNameEt'");
    target.mNameEt = (android.widget.EditText) finder.castView(view, R.id.name, "field 'mNameEt'");
    view = finder.findRequiredView(source, R.id.idcard_number, "field 'mIdCardEt'");
    target.mIdCardEt = (android.widget.EditText) finder.castView(view, R.id.idcard_number, "field 'mIdCardEt'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'mShopNameEt'");
    target.mShopNameEt = (android.widget.EditText) finder.castView(view, R.id.shop_name, "field 'mShopNameEt'");
    // This view both fills a field and takes clicks, so the same found view is cast for the field
    // and then given the listener.
    view = finder.findRequiredView(source, R.id.picture_license_image, "field 'mLicenseImg' and method 'onClick'");
    target.mLicenseImg = (android.widget.ImageView) finder.castView(view, R.id.picture_license_image, "field 'mLicenseImg'");
    // DebouncingOnClickListener ignores a click that comes in while an earlier one is still being
    // handled, so a quick double tap starts one picker. It passes the clicked view on so onClick
    // can branch on its id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.picture_front_image, "field 'mFrontImg' and method 'onClick'");
    target.mFrontImg = (android.widget.ImageView) finder.castView(view, R.id.picture_front_image, "field 'mFrontImg'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.picture_back_image, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = (android.widget.ImageView) finder.castView(view, R.id.picture_back_image, "field 'mBackImg'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The hint views are bound for clicks only, with no field, and reach the same onClick branch
    // as their matching image view.
    view = finder.findRequiredView(source, R.id.picture_license_hint, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.picture_front_hint, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.picture_back_hint, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.apply_btn, "method 'onClick'");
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
   * Clears the six view fields. Listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.mNameEt = null;
    target.mIdCardEt = null;
    target.mShopNameEt = null;
    target.mLicenseImg = null;
    target.mFrontImg = null;
    target.mBackImg = null;
  }
}
