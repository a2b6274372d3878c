/*
 * Connects EditFightPurchaseActivity to its layout. inject finds the required et_description
 * EditText and makes tv_confirm forward clicks through a debouncing listener to target.onClick.
 * reset clears only et_description, so the listener stays on the view. A missing view makes inject
 * fail with the given description.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class EditFightPurchaseActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.marketing.EditFightPurchaseActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_description, "field 'et_description'");
    target.et_description = finder.castView(view, R.id.et_description, "field 'et_description'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.et_description = null;
  }
}
