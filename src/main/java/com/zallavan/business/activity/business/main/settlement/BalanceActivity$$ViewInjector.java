/*
 * Binds the balance text view to totalMoney and gives the turn-out and turn-in buttons debounced
 * listeners that call the activity's onClick. The two buttons are not stored, so reset has only
 * totalMoney to clear.
 */
package com.zallavan.business.activity.business.main.settlement;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class BalanceActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.settlement.BalanceActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.total_money, "field 'totalMoney'");
    target.totalMoney = finder.castView(view, R.id.total_money, "field 'totalMoney'");
    // The description mentions only the method because this view is used for its click and is not
    // kept in a field.
    view = finder.findRequiredView(source, R.id.balance_out, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.balance_in, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.totalMoney = null;
  }
}
