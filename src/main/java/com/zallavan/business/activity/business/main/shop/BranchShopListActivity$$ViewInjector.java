/*
 * Binds the branch-shop list screen's views to the activity's fields and routes its clicks, using
 * ButterKnife's finder to look each view up by id. inject fills refresh, mListView and emptyView,
 * then attaches two listeners: one for list item taps and one, debounced, for the add button.
 */
package com.zallavan.business.activity.business.main.shop;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class BranchShopListActivity$$ViewInjector<T extends BranchShopListActivity>
    implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails the injection when its id is absent from source, so a layout
   * without any of these four ids cannot be bound.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.lv_branch_shop_list, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.lv_branch_shop_list, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the tapped row's position is forwarded. The parent, the row view and the row id
          // are dropped, and the activity indexes its own list with the position.
          target.onItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.iv_add, "method 'click'");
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
   * Only the three view fields are nulled. The item and click listeners set in inject stay on
   * their views.
   */
  @Override public void reset(T target) {
    target.refresh = null;
    target.mListView = null;
    target.emptyView = null;
  }
}
