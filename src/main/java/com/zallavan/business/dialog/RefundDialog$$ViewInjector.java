/*
 * Binds a RefundDialog. inject stores the reject-reason text field and forwards clicks on the
 * commit and cancel views, through debouncing listeners, to the dialog's onClick; reset clears
 * only that field. findRequiredView throws if any of the three ids is missing from the source.
 */
package com.zallavan.business.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class RefundDialog$$ViewInjector<T extends RefundDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reject_reason, "field 'rejectReason'");
    target.rejectReason = finder.castView(view, R.id.reject_reason, "field 'rejectReason'");
    view = finder.findRequiredView(source, R.id.commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.rejectReason = null;
  }
}
