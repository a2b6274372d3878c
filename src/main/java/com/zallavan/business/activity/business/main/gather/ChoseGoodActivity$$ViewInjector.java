/*
 * Finds the refresh layout, goods list and empty-state view by id and stores them in the
 * activity's fields. It also gives the list an item-click listener that passes the tapped position
 * to the activity's onItemClick, and reset nulls the same three fields.
 */
package com.zallavan.business.activity.business.main.gather;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.zallavan.business.R;

// Generated code from Butter Knife. Do not modify!
public class ChoseGoodActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.gather.ChoseGoodActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    // One lookup serves both the field and the click listener, so the description string names
    // both.
    view = finder.findRequiredView(source, R.id.lv_chose_good, "field 'lv_chose_good' and method 'onItemClick'");
    target.lv_chose_good = finder.castView(view, R.id.lv_chose_good, "field 'lv_chose_good'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the position is forwarded; the parent, row view and row id are dropped.
          target.onItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  @Override public void reset(T target) {
    target.refresh = null;
    target.lv_chose_good = null;
    target.emptyView = null;
  }
}
