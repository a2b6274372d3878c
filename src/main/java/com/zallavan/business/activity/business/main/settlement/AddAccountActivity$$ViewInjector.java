/*
 * Binds the add-account screen's views to the activity's fields and routes taps on three selector
 * views to the activity's single onClick. inject looks up each id in the given source with
 * findRequiredView, casts it to the field's type with castView, and stores it on the target. reset
 * later clears those fields. inject therefore has to run after the layout holding these ids is in
 * place, and reset only after the screen no longer needs its views.
 */
package com.zallavan.business.activity.business.main.settlement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class AddAccountActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.settlement.AddAccountActivity> implements ButterKnife.Injector<T> {
    /**
     * Each view is looked up as required, so an id absent from the layout stops injection with an
     * error naming the description string rather than leaving the field null.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.account_type_label, "field 'mAccountTypeLabel'");
        target.mAccountTypeLabel = finder.castView(view, R.id.account_type_label, "field 'mAccountTypeLabel'");
        view = finder.findRequiredView(source, R.id.layout_alipay, "field 'mLayoutAlipay'");
        target.mLayoutAlipay = finder.castView(view, R.id.layout_alipay, "field 'mLayoutAlipay'");
        view = finder.findRequiredView(source, R.id.layout_union, "field 'mLayoutUnion'");
        target.mLayoutUnion = finder.castView(view, R.id.layout_union, "field 'mLayoutUnion'");
        view = finder.findRequiredView(source, R.id.alipay_account, "field 'alipayAccount'");
        target.alipayAccount = finder.castView(view, R.id.alipay_account, "field 'alipayAccount'");
        view = finder.findRequiredView(source, R.id.alipay_name, "field 'alipayName'");
        target.alipayName = finder.castView(view, R.id.alipay_name, "field 'alipayName'");
        view = finder.findRequiredView(source, R.id.cft_account, "field 'cftAccount'");
        target.cftAccount = finder.castView(view, R.id.cft_account, "field 'cftAccount'");
        view = finder.findRequiredView(source, R.id.cft_name, "field 'cftName'");
        target.cftName = finder.castView(view, R.id.cft_name, "field 'cftName'");
        view = finder.findRequiredView(source, R.id.layout_caifutong, "field 'mLayoutCaifutong'");
        target.mLayoutCaifutong = finder.castView(view, R.id.layout_caifutong, "field 'mLayoutCaifutong'");
        view = finder.findRequiredView(source, R.id.bank_card_name, "field 'bankCardName'");
        target.bankCardName = finder.castView(view, R.id.bank_card_name, "field 'bankCardName'");
        view = finder.findRequiredView(source, R.id.bank_card_id, "field 'bankCardId'");
        target.bankCardId = finder.castView(view, R.id.bank_card_id, "field 'bankCardId'");
        // The description names both the field and the method because this one view is stored and
        // also gets a click listener.
        view = finder.findRequiredView(source, R.id.bank_card_type, "field 'bankCardType' and method 'onClick'");
        target.bankCardType = finder.castView(view, R.id.bank_card_type, "field 'bankCardType'");
        // DebouncingOnClickListener drops a second tap that arrives before the first has been
        // handled, so a fast double tap opens the bank picker only once.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              // All three listeners call the same onClick, which tells the views apart by their
              // id.
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
        target.companyName = finder.castView(view, R.id.company_name, "field 'companyName'");
        view = finder.findRequiredView(source, R.id.card_number, "field 'cardNumber'");
        target.cardNumber = finder.castView(view, R.id.card_number, "field 'cardNumber'");
        // This is the bank selector for the corporate-account panel; it opens the same picker as
        // bank_card_type.
        view = finder.findRequiredView(source, R.id.card_type, "field 'cardType' and method 'onClick'");
        target.cardType = finder.castView(view, R.id.card_type, "field 'cardType'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onClick(p0);
            }
          });
        // The image view is both stored, for showing the chosen picture, and clickable, for
        // starting the image pick.
        view = finder.findRequiredView(source, R.id.add_image, "field 'addImage' and method 'onClick'");
        target.addImage = finder.castView(view, R.id.add_image, "field 'addImage'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onClick(p0);
            }
          });
        // The last of the four type panels; init and the type popup switch its visibility
        // alongside the other three.
        view = finder.findRequiredView(source, R.id.public_account_layout, "field 'publicAccountLayout'");
        target.publicAccountLayout = finder.castView(view, R.id.public_account_layout, "field 'publicAccountLayout'");
    }

    /**
     * Sets all 16 bound fields to null. Click listeners already set on the views are left in
     * place.
     */
    @Override public void reset(T target) {
        target.mAccountTypeLabel = null;
        target.mLayoutAlipay = null;
        target.mLayoutUnion = null;
        target.alipayAccount = null;
        target.alipayName = null;
        target.cftAccount = null;
        target.cftName = null;
        target.mLayoutCaifutong = null;
        target.bankCardName = null;
        target.bankCardId = null;
        target.bankCardType = null;
        target.companyName = null;
        target.cardNumber = null;
        target.cardType = null;
        target.addImage = null;
        target.publicAccountLayout = null;
    }
}
