/*
 * Binds itemLayout and activityTitle for ProductStepFourActivity and wires next_step so that a
 * debounced click calls the target's no-argument onClick; reset nulls both fields.
 */
package com.zallavan.business.activity.business.main.product;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class ProductStepFourActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.product.ProductStepFourActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
    // next_step has no field and is looked up only for its listener, but a missing id still makes
    // findRequiredView fail.
    view = finder.findRequiredView(source, R.id.next_step, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void reset(T target) {
    target.itemLayout = null;
    target.activityTitle = null;
  }
}
