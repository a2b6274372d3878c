/*
 * Binds the five view fields of AccountAdapter.DragHolder to views found by resource id in a
 * source, and clears them again. inject looks up each id with findRequiredView, and castView then
 * assigns the result to the field of matching type. reset sets the same five fields back to null.
 */
package com.zallavan.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallavan.business.R;

public class AccountAdapter$DragHolder$$ViewInjector<T extends AccountAdapter.DragHolder> implements ButterKnife.Injector<T> {
  /**
   * Each id is required, so a layout missing any of the five ids makes the lookup fail instead of
   * leaving a field null. The quoted field name identifies which one in that failure message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.account_logo, "field 'account_logo'");
    target.account_logo = finder.castView(view, R.id.account_logo, "field 'account_logo'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.containerView, "field 'containerView'");
    target.containerView = finder.castView(view, R.id.containerView, "field 'containerView'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
  }

  /**
   * Only the holder's references are dropped; the views themselves are not touched.
   */
  @Override public void reset(T target) {
    target.account_logo = null;
    target.title = null;
    target.content = null;
    target.containerView = null;
    target.delete = null;
  }
}
