/*
 * Binds the pending-applications fragment's views from the given source. inject finds each
 * required view by id, casts it into the matching target field, and connects the search button to
 * the target's onClick. reset clears those four fields again and leaves the button's listener
 * attached.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class AssistantManageVerifyingFragment$$ViewInjector<T extends com.zallavan.business.activity.business.main.marketing.AssistantManageVerifyingFragment> implements ButterKnife.Injector<T> {

  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument only names the field or method in the error raised when the view cannot
    // be found or cast.
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.lv_assistant_verify, "field 'lv_assistant_verify'");
    target.lv_assistant_verify = finder.castView(view, R.id.lv_assistant_verify, "field 'lv_assistant_verify'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    // No field holds the search button. It is looked up only for its listener, which passes clicks
    // to onClick but ignores rapid repeats.
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.refresh = null;
    target.lv_assistant_verify = null;
    target.et_name = null;
    target.emptyView = null;
  }
}
