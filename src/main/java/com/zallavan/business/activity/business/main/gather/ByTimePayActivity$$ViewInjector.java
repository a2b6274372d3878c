/*
 * Binds the two views of ByTimePayActivity. inject finds tv_money and iv_qrcode by id in the
 * source and casts each into the target's field. reset sets both fields back to null. If a
 * required view is absent, the lookup fails with an error that names the field given in the
 * description string.
 */
package com.zallavan.business.activity.business.main.gather;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallavan.business.R;

public class ByTimePayActivity$$ViewInjector<T extends ByTimePayActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
        target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
        view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'iv_qrcode'");
        target.iv_qrcode = finder.castView(view, R.id.iv_qrcode, "field 'iv_qrcode'");
    }

    @Override public void reset(T target) {
        target.tv_money = null;
        target.iv_qrcode = null;
    }
}
