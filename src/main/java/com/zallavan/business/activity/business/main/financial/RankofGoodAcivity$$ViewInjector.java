/*
 * Binds RankofGoodAcivity's tab strip and view pager to layout views found by id, and clears both
 * fields again in reset.
 */
package com.zallavan.business.activity.business.main.financial;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.zallavan.business.widget.PagerSlidingTabStrip;

public class RankofGoodAcivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.financial.RankofGoodAcivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails, naming the field in its message, when the id is missing. castView then
   * narrows the found view to the field's type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = (PagerSlidingTabStrip) finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override public void reset(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
