/*
 * Binds the thumbnail ImageView of a RefundImageItem and attaches a debouncing click listener on
 * the delete view that calls the item's onClick.
 */
package com.zallavan.business.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class ProductImageLayout$RefundImageItem$$ViewInjector<T extends com.zallavan.business.widget.ProductImageLayout.RefundImageItem> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    // The delete view is looked up only to attach the listener and is not stored, so reset clears
    // just image.
    view = finder.findRequiredView(source, R.id.delete, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick();
        }
      });
  }

  @Override public void reset(T target) {
    target.image = null;
  }
}
