/*
 * Binds the three delivery-option checkboxes of a DeliveryTypeActivity to its fields and routes
 * clicks on the three option rows and the confirm view to its single onClick method, while reset
 * later clears the field references.
 */
package com.zallavan.business.activity.business.main.product;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class DeliveryTypeActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.product.DeliveryTypeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, and the quoted
    // description only names the missing binding in that error; castView then casts the view to
    // the declared field type.
    view = finder.findRequiredView(source, R.id.type_one_check, "field 'typeOneCheck'");
    target.typeOneCheck = finder.castView(view, R.id.type_one_check, "field 'typeOneCheck'");
    view = finder.findRequiredView(source, R.id.type_two_check, "field 'typeTwoCheck'");
    target.typeTwoCheck = finder.castView(view, R.id.type_two_check, "field 'typeTwoCheck'");
    view = finder.findRequiredView(source, R.id.type_three_check, "field 'typeThreeCheck'");
    target.typeThreeCheck = finder.castView(view, R.id.type_three_check, "field 'typeThreeCheck'");
    // The listeners go on the rows, not on the checkboxes; the debouncing wrapper drops a second
    // click that arrives before the main thread has handled the first, so a quick double tap
    // toggles a row once.
    view = finder.findRequiredView(source, R.id.type_one, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.type_two, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.type_three, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // All four listeners call the same target method, so onClick must tell the sources apart by
    // view id.
    view = finder.findRequiredView(source, R.id.confirm, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the checkbox fields are nulled; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.typeOneCheck = null;
    target.typeTwoCheck = null;
    target.typeThreeCheck = null;
  }
}
