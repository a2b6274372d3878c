/*
 * Binds MainActivity's two tab radio buttons. inject looks up order_rb and msg_rb by id in the
 * given source, fails if either view is absent, and casts each one into the target's field; reset
 * sets both fields back to null.
 */
package com.zallavan.business.activity.business;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.zallavan.business.R;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_rb, "field 'order_rb'");
    target.order_rb = finder.castView(view, R.id.order_rb, "field 'order_rb'");
    view = finder.findRequiredView(source, R.id.msg_rb, "field 'msg_rb'");
    target.msg_rb = finder.castView(view, R.id.msg_rb, "field 'msg_rb'");
  }

  @Override public void reset(T target) {
    target.order_rb = null;
    target.msg_rb = null;
  }
}
