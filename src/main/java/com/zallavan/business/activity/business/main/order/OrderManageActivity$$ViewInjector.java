/*
 * Binds the tab strip and the view pager of an OrderManageActivity by id and clears them again.
 * inject looks each view up with findRequiredView, which fails on a missing view with the quoted
 * field description, and assigns it through castView; reset sets both fields back to null.
 */
package com.zallavan.business.activity.business.main.order;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.zallavan.business.widget.PagerSlidingTabStrip;

public class OrderManageActivity$$ViewInjector<T extends OrderManageActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target,
                       Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tab_layout,
                "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tab_layout,
                "field 'tabLayout'");
        view = (View) finder.findRequiredView(source, R.id.view_pager,
                "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager,
                "field 'viewPager'");
    }

    @Override
    public void reset(T target) {
        target.tabLayout = null;
        target.viewPager = null;
    }

}
