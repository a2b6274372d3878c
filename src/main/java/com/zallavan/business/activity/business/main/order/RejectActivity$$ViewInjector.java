/*
 * Binds the reject reason text field into a RejectActivity and sends clicks on the view with id
 * action to its onClick; reset clears only the field, because the action view is not kept.
 */
package com.zallavan.business.activity.business.main.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class RejectActivity$$ViewInjector<T extends RejectActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.reject_reason, "field 'reject_reason'");
    target.reject_reason = finder.castView(view, R.id.reject_reason, "field 'reject_reason'");
    // The action view is still required, so inject throws if the layout lacks it, but the view is
    // used only to attach the listener.
    view = (View) finder.findRequiredView(source, R.id.action, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void reset(T target) {
    target.reject_reason = null;
  }
}
