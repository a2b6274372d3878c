/*
 * Binds the chat screen's title view: inject finds R.id.title in the source, casts it and stores
 * it in target.title, and reset sets that field back to null.
 */
package com.zallavan.business.activity.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallavan.business.R;

public class ChatActivity$$ViewInjector<T extends ChatActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override
  public void reset(T target) {
    target.title = null;
  }
}
