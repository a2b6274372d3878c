/*
 * Binds the three views that TurnRecordActivity marks with @InjectView to their fields, and clears
 * them again on reset.
 */
package com.zallavan.business.activity.business.main.settlement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class TurnRecordActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.settlement.TurnRecordActivity> implements ButterKnife.Injector<T> {

  /**
   * Each view is looked up by id in the source and cast to the field's type. ButterKnife's
   * findRequiredView fails with the quoted field description when the id is absent from the
   * inflated layout.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
    target.activityTitle = (TextView) finder.castView(view, R.id.activity_title, "field 'activityTitle'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (RefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  /**
   * Drops all three view references so the target no longer holds views after unbinding.
   */
  @Override public void reset(T target) {
    target.activityTitle = null;
    target.recyclerView = null;
    target.refresh = null;
  }
}
