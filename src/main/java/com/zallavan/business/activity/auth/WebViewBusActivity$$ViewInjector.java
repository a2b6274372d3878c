/*
 * Binds the title TextView and header ImageView of WebViewBusActivity by id; inject casts each
 * found view to its field type, and reset nulls both fields so the activity drops its view
 * references.
 */
package com.zallavan.business.activity.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallavan.business.R;

public class WebViewBusActivity$$ViewInjector<T extends com.zallavan.business.activity.auth.WebViewBusActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.activity_title, "field 'mTitle'");
    // findRequiredView fails when the id is absent, so the layout must contain both activity_title
    // and iv_icon.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
  }

  @Override public void reset(T target) {
    target.mTitle = null;
    target.iv_icon = null;
  }
}
