/*
 * Binds AssistantManageActivity's views. inject looks up the tab strip and the pager by id, casts
 * each into the target's field, and wires the add icon to the target's click method. reset clears
 * the two view fields again. Each lookup is required, so a layout missing any of these ids fails
 * inside the finder instead of leaving a null field.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;
import com.zallavan.business.widget.PagerSlidingTabStrip;

public class AssistantManageActivity$$ViewInjector<T extends AssistantManageActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.iv_add, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
  }

  @Override
  public void reset(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
