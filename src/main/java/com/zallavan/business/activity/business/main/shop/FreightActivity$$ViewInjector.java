/*
 * Binds the freight list screen's views to the activity's fields with ButterKnife's finder. It
 * also attaches a debounced click listener to the plus button that calls onClick; list taps are
 * left to the adapter.
 */
package com.zallavan.business.activity.business.main.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class FreightActivity$$ViewInjector<T extends FreightActivity>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.lv_freight, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_freight, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    // freight_plus is looked up only to attach the click listener; no field stores it.
    view = finder.findRequiredView(source, R.id.freight_plus, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the three view fields. The plus button's listener is left attached.
   */
  @Override public void reset(T target) {
    target.refresh = null;
    target.mListView = null;
    target.emptyView = null;
  }
}
