/*
 * Binds PurchaseActivity's views and click handling at runtime. inject looks up each required view
 * by resource id in the source and casts it into the matching field on the target. For four ids it
 * also installs a listener that forwards taps to target.onClick. reset clears the same fields. The
 * description strings passed to the finder only label each binding in error messages.
 */
package com.zallavan.business.activity.business.main.product;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class PurchaseActivity$$ViewInjector<T extends PurchaseActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any of these ids stops injection with
   * an exception rather than leaving a field null. The shared local view is reused so that the
   * listener following each cast attaches to the view just found.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'");
    target.tv_product_name = finder.castView(view, R.id.tv_product_name, "field 'tv_product_name'");
    view = finder.findRequiredView(source, R.id.mk_price, "field 'mk_price'");
    target.mk_price = finder.castView(view, R.id.mk_price, "field 'mk_price'");
    view = finder.findRequiredView(source, R.id.sale_price, "field 'sale_price'");
    target.sale_price = finder.castView(view, R.id.sale_price, "field 'sale_price'");
    view = finder.findRequiredView(source, R.id.stock, "field 'stock'");
    target.stock = finder.castView(view, R.id.stock, "field 'stock'");
    view = finder.findRequiredView(source, R.id.cost_price, "field 'cost_price'");
    target.cost_price = finder.castView(view, R.id.cost_price, "field 'cost_price'");
    view = finder.findRequiredView(source, R.id.et_one_level_percentage_money, "field 'et_one_level_percentage_money'");
    target.et_one_level_percentage_money = finder.castView(view, R.id.et_one_level_percentage_money, "field 'et_one_level_percentage_money'");
    view = finder.findRequiredView(source, R.id.et_two_level_percentage_money, "field 'et_two_level_percentage_money'");
    target.et_two_level_percentage_money = finder.castView(view, R.id.et_two_level_percentage_money, "field 'et_two_level_percentage_money'");
    view = finder.findRequiredView(source, R.id.activity_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.activity_title, "field 'mTitle'");
    // This id also carries a click handler, so after the cast the same view gets a debouncing
    // listener. That listener ignores further taps until the main thread has handled the first,
    // which keeps one tap from starting two screens.
    view = finder.findRequiredView(source, R.id.ll_chose_spec, "field 'mChooseSpec' and method 'onClick'");
    target.mChooseSpec = finder.castView(view, R.id.ll_chose_spec, "field 'mChooseSpec'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_chose_name, "field 'specInfoTv'");
    target.specInfoTv = finder.castView(view, R.id.tv_chose_name, "field 'specInfoTv'");
    view = finder.findRequiredView(source, R.id.send_type, "field 'sendType' and method 'onClick'");
    target.sendType = finder.castView(view, R.id.send_type, "field 'sendType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.mail_model, "field 'mailModel' and method 'onClick'");
    target.mailModel = finder.castView(view, R.id.mail_model, "field 'mailModel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.onClick(view);
        }
      });
    // next_step has no field on the target; it is looked up only to attach the listener that
    // routes its taps to onClick.
    view = finder.findRequiredView(source, R.id.next_step, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.onClick(view);
        }
      });
  }

  /**
   * Clears every field that inject assigned, so the activity no longer holds its views; the click
   * listeners set on those views are left in place.
   */
  @Override public void reset(T target) {
    target.tv_product_name = null;
    target.mk_price = null;
    target.sale_price = null;
    target.stock = null;
    target.cost_price = null;
    target.et_one_level_percentage_money = null;
    target.et_two_level_percentage_money = null;
    target.mTitle = null;
    target.mChooseSpec = null;
    target.specInfoTv = null;
    target.sendType = null;
    target.mailModel = null;
  }
}
