/*
 * Binds MessageFragment's views and clicks. inject looks up each required view in source and casts
 * it into the matching field of target. For the two toggle labels it also installs a debouncing
 * listener that forwards to target.onClick. reset nulls the same three fields so the views are not
 * held after teardown.
 */
package com.zallavan.business.activity.business.msg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class MessageFragment$$ViewInjector<T extends MessageFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, quoting the description string in its message,
    // and castView throws the same way on a type mismatch.
    view = finder.findRequiredView(source, R.id.toggle_chat_label, "field 'toggleChatLabel' and method 'onClick'");
    target.toggleChatLabel = (TextView) finder.castView(view, R.id.toggle_chat_label, "field 'toggleChatLabel'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toggle_system_label, "field 'toggleSystemLabel' and method 'onClick'");
    target.toggleSystemLabel = (TextView) finder.castView(view, R.id.toggle_system_label, "field 'toggleSystemLabel'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toggle_bg, "field 'toggleBg'");
    target.toggleBg = (LinearLayout) finder.castView(view, R.id.toggle_bg, "field 'toggleBg'");
  }

  @Override public void reset(T target) {
    target.toggleChatLabel = null;
    target.toggleSystemLabel = null;
    target.toggleBg = null;
  }
}
