/*
 * Binds the second-level review screen's refresh layouts, list and name field by id, and wires the
 * search button. A missing view fails in findRequiredView when binding.
 */
package com.zallavan.business.activity.business.main.clerk;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class TwoExamineActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.clerk.TwoExamineActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    // Unlike the picker, the list gets no item listener here; the activity passes itself to the
    // adapter instead.
    view = finder.findRequiredView(source, R.id.lv_two_examine, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_two_examine, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    // The search button is not stored. Its debounced listener drops rapid repeat taps and passes
    // the view, so onClick can switch on its id.
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.refresh = null;
    target.mListView = null;
    target.et_name = null;
    target.emptyView = null;
  }
}
