/*
 * Binds the list screen's refresh layout, list and empty view into the activity's fields, and
 * routes a tap on a list row to the activity's onItemClick with only the row position; reset
 * clears the same three fields.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class AssistantPercentageTwoLevelTypeActivity$$ViewInjector<T extends AssistantPercentageTwoLevelTypeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    // The description for the list names both the field and the click method, so an error for a
    // missing list view reports both bindings.
    view = finder.findRequiredView(source, R.id.list, "field 'list' and method 'onItemClick'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the position is forwarded and the other listener arguments are dropped, so
          // onItemClick must find the row in its own data.
          target.onItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  /**
   * Nulls only the three bound fields; the item click listener set on the list is left in place.
   */
  @Override public void reset(T target) {
    target.refresh = null;
    target.list = null;
    target.emptyView = null;
  }
}
