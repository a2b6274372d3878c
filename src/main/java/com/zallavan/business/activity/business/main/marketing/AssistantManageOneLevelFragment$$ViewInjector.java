/*
 * Connects AssistantManageOneLevelFragment to its layout. inject fetches the two refresh layouts,
 * the list and the name field by id and stores them in the target's fields, then makes the search
 * button call the target's onClick. reset nulls those four fields and leaves the listener on the
 * search view in place.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class AssistantManageOneLevelFragment$$ViewInjector<T extends AssistantManageOneLevelFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.lv_one_level, "field 'lv_one_level'");
    target.lv_one_level = finder.castView(view, R.id.lv_one_level, "field 'lv_one_level'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    // DebouncingOnClickListener drops a second tap that lands before the first has finished
    // dispatching, so a quick double tap on search starts one request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void reset(T target) {
    target.refresh = null;
    target.lv_one_level = null;
    target.emptyView = null;
    target.et_name = null;
  }
}
