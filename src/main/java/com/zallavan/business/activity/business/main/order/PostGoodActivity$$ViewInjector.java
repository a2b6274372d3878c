/*
 * Binds the shipping screen's courier field and tracking-number field to their view ids, and
 * routes clicks on the courier field and the commit button to the activity's single onClick. reset
 * clears the two fields; the commit button is wired only for clicks, so it has no field to clear.
 */
package com.zallavan.business.activity.business.main.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class PostGoodActivity$$ViewInjector<T extends PostGoodActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.select_mail_company, "field 'selectMailCompany' and method 'onClick'");
    target.selectMailCompany = (TextView) finder.castView(view, R.id.select_mail_company, "field 'selectMailCompany'");
    // Both click listeners are debouncing wrappers that ignore rapid repeat taps before passing
    // the view to onClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mail_model, "field 'mailModel'");
    target.mailModel = (EditText) finder.castView(view, R.id.mail_model, "field 'mailModel'");
    view = (View) finder.findRequiredView(source, R.id.commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void reset(T target) {
    target.selectMailCompany = null;
    target.mailModel = null;
  }
}
