/*
 * Binds the shop-management screen's views to ShopManageActivity through ButterKnife. inject looks
 * up each view by id in source and stores it in the matching field of target. For the clickable
 * views it also attaches a listener that forwards to target.onClick, so one switch on the view id
 * handles every tap. reset clears the field references that inject set. inject must run before any
 * of target's view fields are used, since they stay null until then.
 */
package com.zallavan.business.activity.business.main.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

/**
 * Generic over T so the same binding serves any subclass of ShopManageActivity, as it only touches
 * the fields and the onClick method that T inherits.
 */
public class ShopManageActivity$$ViewInjector<T extends ShopManageActivity> implements ButterKnife.Injector<T> {
  /**
   * The description string in each findRequiredView call only feeds the failure message.
   * ButterKnife throws when a required id is absent from source, so a layout missing any of these
   * ids fails here rather than later on a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the main thread. A second tap landing before that post runs is dropped, so a
    // double tap on action calls sendRequest once.
    view = finder.findRequiredView(source, R.id.product_image_layout, "field 'productImageLayout' and method 'onClick'");
    target.productImageLayout = finder.castView(view, R.id.product_image_layout, "field 'productImageLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.action, "field 'action' and method 'onClick'");
    target.action = finder.castView(view, R.id.action, "field 'action'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // shop_name, shop_address_detail, shop_phone, shop_message and the two wifi views are bound as
    // fields only and get no click listener.
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.shop_address, "field 'shopAddress' and method 'onClick'");
    target.shopAddress = finder.castView(view, R.id.shop_address, "field 'shopAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.shop_address_detail, "field 'shopAddressDetail'");
    target.shopAddressDetail = finder.castView(view, R.id.shop_address_detail, "field 'shopAddressDetail'");
    view = finder.findRequiredView(source, R.id.shop_phone, "field 'shopPhone'");
    target.shopPhone = finder.castView(view, R.id.shop_phone, "field 'shopPhone'");
    view = finder.findRequiredView(source, R.id.shop_type, "field 'shopType' and method 'onClick'");
    target.shopType = finder.castView(view, R.id.shop_type, "field 'shopType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.shop_message, "field 'shopMessage'");
    target.shopMessage = finder.castView(view, R.id.shop_message, "field 'shopMessage'");
    view = finder.findRequiredView(source, R.id.shop_wifi_account, "field 'shopWifiAccount'");
    target.shopWifiAccount = finder.castView(view, R.id.shop_wifi_account, "field 'shopWifiAccount'");
    view = finder.findRequiredView(source, R.id.shop_wifi_password, "field 'shopWifiPassword'");
    target.shopWifiPassword = finder.castView(view, R.id.shop_wifi_password, "field 'shopWifiPassword'");
    view = finder.findRequiredView(source, R.id.ptinvoice, "field 'ptInvoiceImg' and method 'onClick'");
    target.ptInvoiceImg = finder.castView(view, R.id.ptinvoice, "field 'ptInvoiceImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The two arrow views are bound for clicks only, with no field, and onClick handles them the
    // same as shop_type and shop_address.
    view = finder.findRequiredView(source, R.id.shop_type_arrow, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.shop_address_arrow, "method 'onClick'");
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
   * Nulls the eleven view fields set in inject so target stops holding them; the listeners
   * attached in inject are not touched here.
   */
  @Override public void reset(T target) {
    target.productImageLayout = null;
    target.action = null;
    target.shopName = null;
    target.shopAddress = null;
    target.shopAddressDetail = null;
    target.shopPhone = null;
    target.shopType = null;
    target.shopMessage = null;
    target.shopWifiAccount = null;
    target.shopWifiPassword = null;
    target.ptInvoiceImg = null;
  }
}
