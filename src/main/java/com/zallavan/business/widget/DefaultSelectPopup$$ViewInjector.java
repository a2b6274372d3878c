/*
 * Fills the popup's two view fields from its inflated layout. inject finds each view by id and
 * casts the list to NListView, then stores both in the target. reset sets the same two fields back
 * to null.
 */
package com.zallavan.business.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.library.widget.NListView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class DefaultSelectPopup$$ViewInjector<T extends com.zallavan.business.widget.DefaultSelectPopup> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing, Butter Knife's required lookup fails and its error names this field.
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (NListView) finder.castView(view, R.id.list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.close, "field 'mClose'");
    target.mClose = view;
  }

  @Override public void reset(T target) {
    target.mList = null;
    target.mClose = null;
  }
}
