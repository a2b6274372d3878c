/*
 * Binds the ten TextView fields of SecKillExplainActivity to views found by resource id, and
 * clears them again on reset. It implements ButterKnife's Injector, so ButterKnife calls inject
 * with a Finder and a source view hierarchy, then calls reset when the bindings should be dropped.
 * Both methods cover the same five order-money fields and five count fields. The activity can only
 * use its fields between inject and reset.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallavan.business.R;

public class SecKillExplainActivity$$ViewInjector<T extends SecKillExplainActivity> implements ButterKnife.Injector<T> {
  /**
   * Each field is set in two steps. findRequiredView looks up the id in source and fails with an
   * error that names the field if the layout lacks that id. castView then turns the found View
   * into the field's TextView type. The quoted descriptions exist only to make those error
   * messages readable.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_money1, "field 'tv_order_money1'");
    target.tv_order_money1 = finder.castView(view, R.id.tv_order_money1, "field 'tv_order_money1'");
    view = finder.findRequiredView(source, R.id.tv_order_money2, "field 'tv_order_money2'");
    target.tv_order_money2 = finder.castView(view, R.id.tv_order_money2, "field 'tv_order_money2'");
    view = finder.findRequiredView(source, R.id.tv_order_money3, "field 'tv_order_money3'");
    target.tv_order_money3 = finder.castView(view, R.id.tv_order_money3, "field 'tv_order_money3'");
    view = finder.findRequiredView(source, R.id.tv_order_money4, "field 'tv_order_money4'");
    target.tv_order_money4 = finder.castView(view, R.id.tv_order_money4, "field 'tv_order_money4'");
    view = finder.findRequiredView(source, R.id.tv_order_money5, "field 'tv_order_money5'");
    target.tv_order_money5 = finder.castView(view, R.id.tv_order_money5, "field 'tv_order_money5'");
    view = finder.findRequiredView(source, R.id.tv_count1, "field 'tv_count1'");
    target.tv_count1 = finder.castView(view, R.id.tv_count1, "field 'tv_count1'");
    view = finder.findRequiredView(source, R.id.tv_count2, "field 'tv_count2'");
    target.tv_count2 = finder.castView(view, R.id.tv_count2, "field 'tv_count2'");
    view = finder.findRequiredView(source, R.id.tv_count3, "field 'tv_count3'");
    target.tv_count3 = finder.castView(view, R.id.tv_count3, "field 'tv_count3'");
    view = finder.findRequiredView(source, R.id.tv_count4, "field 'tv_count4'");
    target.tv_count4 = finder.castView(view, R.id.tv_count4, "field 'tv_count4'");
    view = finder.findRequiredView(source, R.id.tv_count5, "field 'tv_count5'");
    target.tv_count5 = finder.castView(view, R.id.tv_count5, "field 'tv_count5'");
  }

  /**
   * Nulling every field drops the target's references to the views, so the views can be released.
   * Any code that touches these fields after reset sees null, not a stale view.
   */
  @Override public void reset(T target) {
    target.tv_order_money1 = null;
    target.tv_order_money2 = null;
    target.tv_order_money3 = null;
    target.tv_order_money4 = null;
    target.tv_order_money5 = null;
    target.tv_count1 = null;
    target.tv_count2 = null;
    target.tv_count3 = null;
    target.tv_count4 = null;
    target.tv_count5 = null;
  }
}
