/*
 * Connects a SecKillChoseGoodActivity to its layout by storing the refresh layout, the goods list
 * and the empty view in its fields, and sends list item taps to its onItemCLick; reset clears
 * those three fields again.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class SecKillChoseGoodActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.marketing.SecKillChoseGoodActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    // The list view is both kept in a field and given an item listener. Only the tapped position
    // is forwarded, and the row view and id are dropped.
    view = finder.findRequiredView(source, R.id.lv_chose_good, "field 'lv_chose_good' and method 'onItemCLick'");
    target.lv_chose_good = finder.castView(view, R.id.lv_chose_good, "field 'lv_chose_good'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          target.onItemCLick(
            p2
          );
        }
      });
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  @Override public void reset(T target) {
    target.refresh = null;
    target.lv_chose_good = null;
    target.emptyView = null;
  }
}
