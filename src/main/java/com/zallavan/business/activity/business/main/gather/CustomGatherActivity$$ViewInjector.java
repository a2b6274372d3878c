/*
 * Butter Knife injector for CustomGatherActivity. inject looks up five required views by id in the
 * source and casts each into the matching activity field. It also routes clicks on tv_confirm
 * through a debouncing listener to the activity's click method. reset nulls the same five fields
 * so the activity no longer holds those views.
 */
package com.zallavan.business.activity.business.main.gather;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class CustomGatherActivity$$ViewInjector<T extends CustomGatherActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tv_order_number'");
    target.tv_order_number = finder.castView(view, R.id.tv_order_number, "field 'tv_order_number'");
    view = finder.findRequiredView(source, R.id.et_assistant_number, "field 'et_assistant_number'");
    target.et_assistant_number = finder.castView(view, R.id.et_assistant_number, "field 'et_assistant_number'");
    view = finder.findRequiredView(source, R.id.et_pay_money, "field 'et_pay_money'");
    target.et_pay_money = finder.castView(view, R.id.et_pay_money, "field 'et_pay_money'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'click'");
    target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
    // The listener is attached to the looked-up view rather than the cast field;
    // DebouncingOnClickListener drops rapid repeat taps before target.click runs, so one tap
    // cannot start two payment flows.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
  }

  /**
   * Nulls exactly the fields inject assigned; the click listener stays on the view itself.
   */
  @Override public void reset(T target) {
    target.tv_order_number = null;
    target.et_assistant_number = null;
    target.et_pay_money = null;
    target.et_remark = null;
    target.tv_confirm = null;
  }
}
