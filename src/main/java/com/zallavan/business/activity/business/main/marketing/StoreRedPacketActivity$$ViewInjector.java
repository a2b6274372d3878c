/*
 * Binds the red packet activity's views to its fields and routes four clickable views to its
 * single onClick. inject looks up each view by id through ButterKnife's Finder and casts it into
 * the matching field on the target. It then attaches a debouncing click listener to each of the
 * four clickable views, and each listener forwards to target.onClick. reset clears the five field
 * references.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class StoreRedPacketActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.marketing.StoreRedPacketActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.lv_store_red_packet, "field 'lv_store_red_packet'");
    target.lv_store_red_packet = finder.castView(view, R.id.lv_store_red_packet, "field 'lv_store_red_packet'");
    view = finder.findRequiredView(source, R.id.et_prefix, "field 'et_prefix'");
    target.et_prefix = finder.castView(view, R.id.et_prefix, "field 'et_prefix'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    // All four click bindings forward to the same target.onClick, which tells the views apart by
    // id. ButterKnife's debouncing listener drops a repeat tap that arrives before the previous
    // click has been handled.
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_instruction, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the five view fields are cleared. The click listeners set in inject stay attached to
   * their views.
   */
  @Override public void reset(T target) {
    target.refresh = null;
    target.lv_store_red_packet = null;
    target.et_prefix = null;
    target.et_name = null;
    target.emptyView = null;
  }
}
