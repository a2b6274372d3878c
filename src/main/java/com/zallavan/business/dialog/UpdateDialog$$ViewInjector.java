/*
 * Binds an UpdateDialog. inject looks up the current-version, update-version and content text
 * views and stores each in the dialog's field, then attaches debouncing listeners that forward
 * clicks on the commit and cancel views to the dialog's onClick. reset clears the three text
 * fields but leaves the click listeners attached to the views. Any id missing from the source
 * makes findRequiredView throw, with the quoted text naming what was being bound.
 */
package com.zallavan.business.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class UpdateDialog$$ViewInjector<T extends UpdateDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_version, "field 'currentVersion'");
    target.currentVersion = finder.castView(view, R.id.current_version, "field 'currentVersion'");
    view = finder.findRequiredView(source, R.id.update_version, "field 'updateVersion'");
    target.updateVersion = finder.castView(view, R.id.update_version, "field 'updateVersion'");
    view = finder.findRequiredView(source, R.id.contentTv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.contentTv, "field 'contentTv'");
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
    target.currentVersion = null;
    target.updateVersion = null;
    target.contentTv = null;
  }
}
