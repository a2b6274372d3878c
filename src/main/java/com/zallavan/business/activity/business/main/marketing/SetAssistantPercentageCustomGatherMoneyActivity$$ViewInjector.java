/*
 * Binds the custom-percentage screen's views for ButterKnife: inject finds the percentage input
 * and the confirm button in the given source and sends the button's clicks to the activity's
 * OnClick handler, while reset clears the bound field again.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class SetAssistantPercentageCustomGatherMoneyActivity$$ViewInjector<T extends SetAssistantPercentageCustomGatherMoneyActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_good_percentage, "field 'et_good_percentage'");
    target.et_good_percentage = finder.castView(view, R.id.et_good_percentage, "field 'et_good_percentage'");
    // The button is required but is not stored in any field; only its debounced listener holds a
    // link to the target.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
          }
        });
    }

  @Override public void reset(T target) {
    target.et_good_percentage = null;
    }
}
