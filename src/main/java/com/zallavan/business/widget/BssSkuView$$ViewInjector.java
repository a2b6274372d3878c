/*
 * Binds the six views of a BssSkuView to its fields and clears them again. inject looks up each id
 * in source through findRequiredView, which fails with the given field description if the id is
 * absent. castView then converts the view to the declared TextView or EditText type.
 */
package com.zallavan.business.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallavan.business.R;

public class BssSkuView$$ViewInjector<T extends com.zallavan.business.widget.BssSkuView> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is paired with a cast, so a view of the wrong type fails at binding time rather
   * than on later use.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.platform_price_str, "field 'platformPriceStr'");
    target.platformPriceStr = finder.castView(view, R.id.platform_price_str, "field 'platformPriceStr'");
    view = finder.findRequiredView(source, R.id.origin_price_str, "field 'originPriceStr'");
    target.originPriceStr = finder.castView(view, R.id.origin_price_str, "field 'originPriceStr'");
    view = finder.findRequiredView(source, R.id.stock_price_str, "field 'stockPriceStr'");
    target.stockPriceStr = finder.castView(view, R.id.stock_price_str, "field 'stockPriceStr'");
    view = finder.findRequiredView(source, R.id.stock_str, "field 'stockStr'");
    target.stockStr = finder.castView(view, R.id.stock_str, "field 'stockStr'");
    view = finder.findRequiredView(source, R.id.barcode_str, "field 'barcodeStr'");
    target.barcodeStr = finder.castView(view, R.id.barcode_str, "field 'barcodeStr'");
  }

  /**
   * Nulls every field that inject set, so the target keeps no view references after unbinding.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.platformPriceStr = null;
    target.originPriceStr = null;
    target.stockPriceStr = null;
    target.stockStr = null;
    target.barcodeStr = null;
  }
}
