/*
 * Binds the number field and root layout of ChoiceNumberView, and routes clicks on both the reduce
 * and add buttons to onNumberClick. reset nulls only the two fields; the click listeners remain
 * set on the button views.
 */
package com.zallavan.business.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class ChoiceNumberView$$ViewInjector<T extends com.zallavan.business.widget.ChoiceNumberView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.number, "field 'mNumber'");
    target.mNumber = finder.castView(view, R.id.number, "field 'mNumber'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
    view = finder.findRequiredView(source, R.id.reduce_btn, "method 'onNumberClick'");
    // ButterKnife's debouncing listener ignores a click that arrives right after another, so a
    // fast double tap changes the number only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onNumberClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_btn, "method 'onNumberClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onNumberClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.mNumber = null;
    target.mRoot = null;
  }
}
