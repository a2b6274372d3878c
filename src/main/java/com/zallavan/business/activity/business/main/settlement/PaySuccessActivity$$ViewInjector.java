/*
 * Binds the pay_money TextView from the source into the PaySuccessActivity target's payMoney
 * field, and clears that field again on reset.
 */
package com.zallavan.business.activity.business.main.settlement;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallavan.business.R;

public class PaySuccessActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.settlement.PaySuccessActivity> implements ButterKnife.Injector<T>{
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the layout has no pay_money
        // view, so the layout and the field must agree.
        view = finder.findRequiredView(source, R.id.pay_money, "field 'payMoney'");
        target.payMoney = finder.castView(view, R.id.pay_money, "field 'payMoney'");
    }

    @Override public void reset(T target) {
        target.payMoney = null;
    }
}
