/*
 * Binds the product type screen's views from a source into the activity's fields: two
 * RefreshLayouts, the title TextView, two RecyclerViews and the next-step Button. The button also
 * gets a debounced click listener that calls the activity's onClick. reset clears those same six
 * fields, so inject and reset must cover the same set of fields.
 */
package com.zallavan.business.activity.business.main.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

/**
 * Each findRequiredView call fails if the id is missing from the source. Its text names the field,
 * so the error shows which binding broke.
 */
public class ProductTypeActivity$$ViewInjector<T extends ProductTypeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_left, "field 'refresh_left'");
    target.refresh_left = finder.castView(view, R.id.refresh_left, "field 'refresh_left'");
    view = finder.findRequiredView(source, R.id.refresh_right, "field 'refresh_right'");
    target.refresh_right = finder.castView(view, R.id.refresh_right, "field 'refresh_right'");
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.group_recycler_view, "field 'groupRecyclerView'");
    target.groupRecyclerView = finder.castView(view, R.id.group_recycler_view, "field 'groupRecyclerView'");
    view = finder.findRequiredView(source, R.id.item_recycler_view, "field 'itemRecyclerView'");
    target.itemRecyclerView = finder.castView(view, R.id.item_recycler_view, "field 'itemRecyclerView'");
    // The next-step view feeds both a field and a click handler, so its description names both.
    view = finder.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
    target.nextStep = finder.castView(view, R.id.next_step, "field 'nextStep'");
    // Debouncing stops a quick run of taps from calling onClick several times in a row.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Nulling the fields drops the activity's references to the views it was given in inject.
   */
  @Override public void reset(T target) {
    target.refresh_left = null;
    target.refresh_right = null;
    target.activityTitle = null;
    target.groupRecyclerView = null;
    target.itemRecyclerView = null;
    target.nextStep = null;
  }
}
