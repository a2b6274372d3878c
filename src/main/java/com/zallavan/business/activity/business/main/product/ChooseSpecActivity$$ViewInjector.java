/*
 * Binds four views of a ChooseSpecActivity layout to its fields through required lookups, and
 * makes a tap on the list call the activity's onItemClick with the tapped position. reset sets the
 * same four fields to null, while the click listener stays attached to the list view itself.
 */
package com.zallavan.business.activity.business.main.product;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class ChooseSpecActivity$$ViewInjector<T extends ChooseSpecActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name when the id is not found in source.
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.lv_choose_one, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.lv_choose_one, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick((int) p2);
      }
    });
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.activity_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.activity_title, "field 'mTitle'");
  }

  @Override public void reset(T target) {
    target.refresh = null;
    target.mListView = null;
    target.emptyView = null;
    target.mTitle = null;
  }
}
