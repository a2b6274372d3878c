/*
 * Binds SplashActivity's iv_welcome field by finding R.id.iv_welcome in the source and casting it,
 * and sets it back to null in reset. The lookup fails if that view is missing.
 */
package com.zallavan.business.activity.auth;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zallavan.business.R;

public class SplashActivity$$ViewInjector<T extends com.zallavan.business.activity.auth.SplashActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_welcome, "field 'iv_welcome'");
    target.iv_welcome = finder.castView(view, R.id.iv_welcome, "field 'iv_welcome'");
  }

  @Override public void reset(T target) {
    target.iv_welcome = null;
  }
}
