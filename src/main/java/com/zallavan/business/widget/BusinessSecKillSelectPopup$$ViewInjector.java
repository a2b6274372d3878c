/*
 * Binds the list and close views of BusinessSecKillSelectPopup, and reset clears both fields.
 */
package com.zallavan.business.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.zallavan.business.R;

public class BusinessSecKillSelectPopup$$ViewInjector<T extends com.zallavan.business.widget.BusinessSecKillSelectPopup> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = finder.castView(view, R.id.list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.close, "field 'mClose'");
    // mClose is declared as a plain View, so no cast is needed.
    target.mClose = view;
  }

  @Override public void reset(T target) {
    target.mList = null;
    target.mClose = null;
  }
}
