/*
 * Binds the clerk picker's views to their fields and attaches its two listeners. Each id is looked
 * up with findRequiredView, so a layout that lacks one fails during binding instead of leaving a
 * null field.
 */
package com.zallavan.business.activity.business.main.clerk;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class ChooseOneClerkActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.clerk.ChooseOneClerkActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    // The list view is both stored and given an item listener. Only the position reaches the
    // target, so onItemClick indexes the adapter data by it.
    view = finder.findRequiredView(source, R.id.lv_choose_one, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.lv_choose_one, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    // The add button is not kept in a field. Its debounced listener drops repeat taps that come in
    // quick succession and forwards the view, so OnClick can switch on its id.
    view = finder.findRequiredView(source, R.id.add_shop_clerk, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  /**
   * Clears only the stored fields; the listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.refresh = null;
    target.mListView = null;
    target.emptyView = null;
  }
}
