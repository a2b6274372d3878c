/*
 * Binds the bank list's RecyclerView to mList; reset clears that field again.
 */
package com.zallavan.business.activity.business.main.settlement;

import android.view.View;

import butterknife.ButterKnife;

import com.zallavan.business.R;

public class ChoiceInvoiceBankActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.settlement.ChoiceInvoiceBankActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'mList'");
        target.mList = finder.castView(view, R.id.list, "field 'mList'");
    }

    @Override public void reset(T target) {
        target.mList = null;
    }
}
