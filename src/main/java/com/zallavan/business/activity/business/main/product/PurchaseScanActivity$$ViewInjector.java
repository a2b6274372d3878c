/*
 * Binds the views of PurchaseScanActivity for ButterKnife. inject looks up each view id in source,
 * casts it into the matching field of target, and attaches debounced click listeners to four ids,
 * each of which forwards to target.onClick. reset sets the same fields back to null. The fields
 * must be bound before the activity touches them.
 */
package com.zallavan.business.activity.business.main.product;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

/**
 * The type parameter T lets the binder accept PurchaseScanActivity or any subclass of it, and it
 * writes straight into that activity's package-visible fields.
 */
public class PurchaseScanActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.product.PurchaseScanActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so
    // the inflated layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.mk_price, "field 'mk_price'");
    // castView casts the found view to the declared field type, so a layout widget of another type
    // fails here rather than later in the activity.
    target.mk_price = finder.castView(view, R.id.mk_price, "field 'mk_price'");
    view = finder.findRequiredView(source, R.id.sale_price, "field 'sale_price'");
    target.sale_price = finder.castView(view, R.id.sale_price, "field 'sale_price'");
    view = finder.findRequiredView(source, R.id.stock, "field 'stock'");
    target.stock = finder.castView(view, R.id.stock, "field 'stock'");
    view = finder.findRequiredView(source, R.id.cost_price, "field 'costPrice'");
    target.costPrice = finder.castView(view, R.id.cost_price, "field 'costPrice'");
    view = finder.findRequiredView(source, R.id.activity_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.activity_title, "field 'mTitle'");
    // This view is both stored in a field and given a listener, which is why the description names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.ll_chose_spec, "field 'mChooseSpec' and method 'onClick'");
    target.mChooseSpec = finder.castView(view, R.id.ll_chose_spec, "field 'mChooseSpec'");
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous one, so a quick double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_chose_name, "field 'specInfoTv'");
    target.specInfoTv = finder.castView(view, R.id.tv_chose_name, "field 'specInfoTv'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'");
    target.tv_product_name = finder.castView(view, R.id.tv_product_name, "field 'tv_product_name'");
    view = finder.findRequiredView(source, R.id.send_type, "field 'sendType' and method 'onClick'");
    target.sendType = finder.castView(view, R.id.send_type, "field 'sendType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mail_model, "field 'mailModel' and method 'onClick'");
    target.mailModel = finder.castView(view, R.id.mail_model, "field 'mailModel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_spec_info, "field 'tv_spec_info'");
    target.tv_spec_info = finder.castView(view, R.id.tv_spec_info, "field 'tv_spec_info'");
    view = finder.findRequiredView(source, R.id.et_one_level_percentage_money, "field 'et_one_level_percentage_money'");
    target.et_one_level_percentage_money = finder.castView(view, R.id.et_one_level_percentage_money, "field 'et_one_level_percentage_money'");
    view = finder.findRequiredView(source, R.id.et_two_level_percentage_money, "field 'et_two_level_percentage_money'");
    target.et_two_level_percentage_money = finder.castView(view, R.id.et_two_level_percentage_money, "field 'et_two_level_percentage_money'");
    view = finder.findRequiredView(source, R.id.ll_pecentage_money, "field 'll_pecentage_money'");
    target.ll_pecentage_money = finder.castView(view, R.id.ll_pecentage_money, "field 'll_pecentage_money'");
    // next_step gets only a listener and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.next_step, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * reset clears only the field references. The click listeners set in inject stay attached to the
   * views.
   */
  @Override public void reset(T target) {
    target.mk_price = null;
    target.sale_price = null;
    target.stock = null;
    target.costPrice = null;
    target.mTitle = null;
    target.mChooseSpec = null;
    target.specInfoTv = null;
    target.tv_product_name = null;
    target.sendType = null;
    target.mailModel = null;
    target.tv_spec_info = null;
    target.et_one_level_percentage_money = null;
    target.et_two_level_percentage_money = null;
    target.ll_pecentage_money = null;
  }
}
