/*
 * Binds the two-level assistant fragment's views by id from the given source. inject looks up each
 * required view, casts it to its field's type, stores it on the target, and connects the search
 * button to the target's onClick. reset nulls the four view fields but leaves the click listener
 * on the button.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class AssistantManageTwoLevelFragment$$ViewInjector<T extends com.zallavan.business.activity.business.main.marketing.AssistantManageTwoLevelFragment> implements ButterKnife.Injector<T> {

  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument only labels the field or method in the error raised when the view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.lv_two_level, "field 'lv_two_level'");
    target.lv_two_level = finder.castView(view, R.id.lv_two_level, "field 'lv_two_level'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    // The search button has no field. It is looked up only to attach the listener, and the
    // debouncing listener ignores repeat clicks that come in quick succession before it calls
    // onClick.
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.refresh = null;
    target.lv_two_level = null;
    target.emptyView = null;
    target.et_name = null;
  }
}
