/*
 * Binds LoginActivity's six annotated view fields: inject finds each view by its ID in the given
 * source, casts it to the field's type and assigns it to the target. reset sets the same fields
 * back to null. The string passed with each lookup names the field, and it appears in the error
 * ButterKnife raises when a required view is absent.
 */
package com.zallavan.business.activity.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallavan.business.R;

public class LoginActivity$$ViewInjector<T extends com.zallavan.business.activity.auth.LoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // All six views are required, so a layout that lacks any of these IDs fails binding here
    // rather than leaving a field null.
    view = finder.findRequiredView(source, R.id.phone_et, "field 'mPhoneEt'");
    target.mPhoneEt = finder.castView(view, R.id.phone_et, "field 'mPhoneEt'");
    view = finder.findRequiredView(source, R.id.password_et, "field 'mPasswordEt'");
    target.mPasswordEt = finder.castView(view, R.id.password_et, "field 'mPasswordEt'");
    view = finder.findRequiredView(source, R.id.ll_clerk_login, "field 'mClerkLayout'");
    target.mClerkLayout = finder.castView(view, R.id.ll_clerk_login, "field 'mClerkLayout'");
    view = finder.findRequiredView(source, R.id.modify_password_btn, "field 'mModify_password_tv'");
    target.mModify_password_tv = finder.castView(view, R.id.modify_password_btn, "field 'mModify_password_tv'");
    view = finder.findRequiredView(source, R.id.register_btn, "field 'register_btn'");
    target.register_btn = finder.castView(view, R.id.register_btn, "field 'register_btn'");
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'iv_setting'");
    target.iv_setting = finder.castView(view, R.id.iv_setting, "field 'iv_setting'");
  }

  /**
   * Drops the view references so the target no longer holds them once its views are discarded.
   */
  @Override public void reset(T target) {
    target.mPhoneEt = null;
    target.mPasswordEt = null;
    target.mClerkLayout = null;
    target.mModify_password_tv = null;
    target.register_btn = null;
    target.iv_setting = null;
  }
}
