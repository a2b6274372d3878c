/*
 * Connects CouponActivity to its layout. inject finds each required view in source and casts it
 * into the target's refresh, lv_coupon and emptyView fields. It then gives iv_add, tv_add and
 * iv_instruction click listeners that all forward to target.onClick, which tells them apart by
 * view id. reset clears the three view fields again.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class CouponActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.marketing.CouponActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the given description if the layout has no view
    // with this id, so a missing view is caught during inject rather than left as a null field.
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.lv_coupon, "field 'lv_coupon'");
    target.lv_coupon = finder.castView(view, R.id.lv_coupon, "field 'lv_coupon'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    // The debouncing listener drops a repeat click that arrives before the first one is handled,
    // so a quick double tap opens AddCouponActivity only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_instruction, "method 'onClick'");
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
   * Only the field references are nulled; the click listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.refresh = null;
    target.lv_coupon = null;
    target.emptyView = null;
  }
}
