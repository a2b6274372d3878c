/*
 * Binds the four views TwoManageDetailsActivity reads from its layout. For each one, the finder
 * looks up the id as a required view and casts it to the field's declared type. The quoted field
 * name is used in the error for a missing or mistyped view. The fields stay null until inject has
 * run.
 */
package com.zallavan.business.activity.oneclerk.home;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class TwoManageDetailsActivity$$ViewInjector<T extends TwoManageDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.lv_twocommssion_list, "field 'mCommssionLv'");
    target.mCommssionLv = finder.castView(view, R.id.lv_twocommssion_list, "field 'mCommssionLv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  /**
   * Clears the same four fields so the target stops holding the views; listeners set on them
   * elsewhere are not removed here.
   */
  @Override public void reset(T target) {
    target.refresh = null;
    target.mCommssionLv = null;
    target.mTitle = null;
    target.emptyView = null;
  }
}
