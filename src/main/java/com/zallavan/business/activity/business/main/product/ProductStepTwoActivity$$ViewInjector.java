/*
 * Binds ProductStepTwoActivity's four view fields by id and sends clicks on the next_step view to
 * its onClick. reset clears only the fields; the click listener stays on the view.
 */
package com.zallavan.business.activity.business.main.product;

import android.view.View;

import butterknife.ButterKnife;

import com.zallavan.business.R;

public class ProductStepTwoActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.product.ProductStepTwoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.product_image_layout, "field 'productImageLayout'");
    target.productImageLayout = finder.castView(view, R.id.product_image_layout, "field 'productImageLayout'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'productName'");
    target.productName = finder.castView(view, R.id.product_name, "field 'productName'");
    view = finder.findRequiredView(source, R.id.product_describe, "field 'productDescribe'");
    target.productDescribe = finder.castView(view, R.id.product_describe, "field 'productDescribe'");
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.next_step, "method 'onClick'");
    // The debouncing listener drops a click that follows another too quickly, so one tap cannot
    // start onClick twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Nulls the fields so the target no longer holds its views.
   */
  @Override public void reset(T target) {
    target.productImageLayout = null;
    target.productName = null;
    target.productDescribe = null;
    target.activityTitle = null;
  }
}
