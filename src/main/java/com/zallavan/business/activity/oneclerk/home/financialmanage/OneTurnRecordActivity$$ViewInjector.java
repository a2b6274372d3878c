/*
 * Binds the title, list, pull-to-refresh container and empty-state view of the transfer record
 * screen onto OneTurnRecordActivity's fields, casting each to its field type and failing when one
 * of the four ids is missing from the source. reset clears the same four fields. No click
 * listeners are attached here, because the activity's adapter handles item clicks.
 */
package com.zallavan.business.activity.oneclerk.home.financialmanage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class OneTurnRecordActivity$$ViewInjector<T extends OneTurnRecordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  @Override public void reset(T target) {
    target.activityTitle = null;
    target.recyclerView = null;
    target.refresh = null;
    target.emptyView = null;
  }
}
