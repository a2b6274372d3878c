/*
 * Binds the countdown view's three digit TextViews by looking each id up in the source, casting it
 * and storing it on the target; reset clears the same fields.
 */
package com.zallavan.business.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.zallavan.business.R;

public class GoodDetailSecKillView$$ViewInjector<T extends com.zallavan.business.widget.GoodDetailSecKillView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing hour, min or sec fails here; the quoted text
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.hour, "field 'hour'");
    target.hour = finder.castView(view, R.id.hour, "field 'hour'");
    view = finder.findRequiredView(source, R.id.min, "field 'min'");
    target.min = finder.castView(view, R.id.min, "field 'min'");
    view = finder.findRequiredView(source, R.id.sec, "field 'sec'");
    target.sec = finder.castView(view, R.id.sec, "field 'sec'");
  }

  @Override public void reset(T target) {
    target.hour = null;
    target.min = null;
    target.sec = null;
  }
}
