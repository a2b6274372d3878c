/*
 * Binds the per-product commission screen for ButterKnife: inject finds the two amount inputs, the
 * product price label and the percentage input in the given source and stores each in the
 * activity. It also routes confirm-button clicks through a debouncing listener to the activity's
 * OnClick.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class SetAssistantPercentageMoneyActivity$$ViewInjector<T extends SetAssistantPercentageMoneyActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_one_level_percentage_money, "field 'et_one_level_percentage_money'");
    target.et_one_level_percentage_money = finder.castView(view, R.id.et_one_level_percentage_money, "field 'et_one_level_percentage_money'");
    view = finder.findRequiredView(source, R.id.et_two_level_percentage_money, "field 'et_two_level_percentage_money'");
    target.et_two_level_percentage_money = finder.castView(view, R.id.et_two_level_percentage_money, "field 'et_two_level_percentage_money'");
    view = finder.findRequiredView(source, R.id.tv_good_money, "field 'tv_good_money'");
    target.tv_good_money = finder.castView(view, R.id.tv_good_money, "field 'tv_good_money'");
    view = finder.findRequiredView(source, R.id.et_good_percentage, "field 'et_good_percentage'");
    target.et_good_percentage = finder.castView(view, R.id.et_good_percentage, "field 'et_good_percentage'");
    // The confirm button is looked up only to attach the listener, so reset has nothing of it to
    // clear.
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

  /**
   * Nulls the four view fields set by inject; the click listener set on the button stays in place.
   */
  @Override public void reset(T target) {
    target.et_one_level_percentage_money = null;
    target.et_two_level_percentage_money = null;
    target.tv_good_money = null;
    target.et_good_percentage = null;
    }
}
