/*
 * Connects the product-detail screen's layout to the fields of its activity and sends four of its
 * views' clicks to that activity's shared click handler. inject looks up each id in source, casts
 * the view into the matching field, and for four ids also installs a listener that calls
 * target.onClick. reset later clears the same fields. inject must run before the activity reads
 * any of these fields, and after reset the fields are null again until the next inject.
 */
package com.zallavan.business.activity.business.main.product;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class ProductStepFiveActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.product.ProductStepFiveActivity>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One variable is reused for every lookup. Each lookup overwrites the previous view, so a
        // listener must be attached before the next findRequiredView call.
        View view;
        // findRequiredView fails injection when the id is missing from source. The description
        // text names the field and method, so the error says which binding broke.
        view = (View) finder.findRequiredView(source, R.id.send_type, "field 'sendType' and method 'onClick'");
        target.sendType = finder.castView(view, R.id.send_type, "field 'sendType'");
        // The listener only forwards the clicked view to onClick, which picks an action by view
        // id. The debouncing base class drops a repeat click that arrives before the previous one
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.mail_model, "field 'mailModel' and method 'onClick'");
        target.mailModel = finder.castView(view, R.id.mail_model, "field 'mailModel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The spinner, the text inputs and the layout containers are bound as fields only. Their
        // clicks reach nothing here.
        view = finder.findRequiredView(source, R.id.invoice_spinner, "field 'invoiceSpinner'");
        target.invoiceSpinner = finder.castView(view, R.id.invoice_spinner, "field 'invoiceSpinner'");
        view = finder.findRequiredView(source, R.id.product_show_number, "field 'productShowNumber'");
        target.productShowNumber = finder.castView(view, R.id.product_show_number, "field 'productShowNumber'");
        view = finder.findRequiredView(source, R.id.barcode, "field 'barcode'");
        target.barcode = finder.castView(view, R.id.barcode, "field 'barcode'");
        view = finder.findRequiredView(source, R.id.platform_price, "field 'platformPrice'");
        target.platformPrice = finder.castView(view, R.id.platform_price, "field 'platformPrice'");
        view = finder.findRequiredView(source, R.id.market_price, "field 'market_price'");
        target.market_price = finder.castView(view, R.id.market_price, "field 'market_price'");
        view = finder.findRequiredView(source, R.id.stock, "field 'stock'");
        target.stock = finder.castView(view, R.id.stock, "field 'stock'");
        view = finder.findRequiredView(source, R.id.cost_price, "field 'costPrice'");
        target.costPrice = finder.castView(view, R.id.cost_price, "field 'costPrice'");
        view = finder.findRequiredView(source, R.id.ll_module_default, "field 'll_module_default'");
        target.ll_module_default = finder.castView(view, R.id.ll_module_default, "field 'll_module_default'");
        view = finder.findRequiredView(source, R.id.rl_isonsale, "field 'rl_isonsale'");
        target.rl_isonsale = finder.castView(view, R.id.rl_isonsale, "field 'rl_isonsale'");
        // iv_isonsale is both a field and a click source. The field lets onClick swap its image
        // when the on-sale state toggles.
        view = finder.findRequiredView(source, R.id.iv_isonsale, "field 'iv_isonsale' and method 'onClick'");
        target.iv_isonsale = finder.castView(view, R.id.iv_isonsale, "field 'iv_isonsale'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_one_level_percentage_money, "field 'et_one_level_percentage_money'");
        target.et_one_level_percentage_money = finder.castView(view, R.id.et_one_level_percentage_money, "field 'et_one_level_percentage_money'");
        view = finder.findRequiredView(source, R.id.et_two_level_percentage_money, "field 'et_two_level_percentage_money'");
        target.et_two_level_percentage_money = finder.castView(view, R.id.et_two_level_percentage_money, "field 'et_two_level_percentage_money'");
        view = finder.findRequiredView(source, R.id.ll_pecentage_money, "field 'll_pecentage_money'");
        target.ll_pecentage_money = finder.castView(view, R.id.ll_pecentage_money, "field 'll_pecentage_money'");
        // The complete button is bound for clicks only and gets no field. That is why reset has
        // nothing of it to null.
        view = finder.findRequiredView(source, R.id.complete, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Nulls exactly the fifteen fields that inject assigns. The listeners stay on the views
        // themselves.
        target.sendType = null;
        target.mailModel = null;
        target.invoiceSpinner = null;
        target.productShowNumber = null;
        target.barcode = null;
        target.platformPrice = null;
        target.market_price = null;
        target.stock = null;
        target.costPrice = null;
        target.ll_module_default = null;
        target.rl_isonsale = null;
        target.iv_isonsale = null;
        target.et_one_level_percentage_money = null;
        target.et_two_level_percentage_money = null;
        target.ll_pecentage_money = null;
    }
}
