/*
 * Binds the courier-company TextView and the waybill-number EditText of the shipping form into a
 * DeliverGoodActivity and routes clicks on the company picker and the commit button to the
 * activity's onClick.
 */
package com.zallavan.business.activity.business.main.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class DeliverGoodActivity$$ViewInjector<T extends DeliverGoodActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the layout, and the quoted description
        // names the field and method that needed it in that error.
        view = (View) finder.findRequiredView(source, R.id.select_mail_company, "field 'selectMailCompany' and method 'onClick'");
        target.selectMailCompany = (TextView) finder.castView(view, R.id.select_mail_company, "field 'selectMailCompany'");
        // DebouncingOnClickListener drops a click that arrives right after another, so a fast
        // double tap cannot open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.mail_model, "field 'mailModel'");
        target.mailModel = (EditText) finder.castView(view, R.id.mail_model, "field 'mailModel'");
        // The commit button gets only a click listener and no field, because the activity never
        // reads it.
        view = (View) finder.findRequiredView(source, R.id.commit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Clearing the fields drops the references to the views.
        target.selectMailCompany = null;
        target.mailModel = null;
    }
}
