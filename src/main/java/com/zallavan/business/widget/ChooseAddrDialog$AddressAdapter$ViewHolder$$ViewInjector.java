/*
 * Binds an address row's name text and check mark image into a ViewHolder, finding each by id in
 * source and casting it, and reset clears both fields. ViewHolder's constructor reaches this
 * through ButterKnife.inject with the row view.
 */
package com.zallavan.business.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallavan.business.R;

public class ChooseAddrDialog$AddressAdapter$ViewHolder$$ViewInjector<T extends com.zallavan.business.widget.ChooseAddrDialog.AddressAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvAreaName, "field 'tvAreaName'");
    target.tvAreaName = (TextView) finder.castView(view, R.id.tvAreaName, "field 'tvAreaName'");
    view = finder.findRequiredView(source, R.id.ivYes, "field 'ivYes'");
    target.ivYes = (ImageView) finder.castView(view, R.id.ivYes, "field 'ivYes'");
  }
  @Override public void reset(T target) {
    target.tvAreaName = null;
    target.ivYes = null;
  }
}
