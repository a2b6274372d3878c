/*
 * Binds the two views ManagementActivity needs. inject looks each up by id in the source, casts it
 * to the field's type and stores it on the target, and reset clears both fields. inject has to run
 * before the target touches either field.
 */
package com.zallavan.business.activity.business.main.financial;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.zallavan.business.widget.PagerSlidingTabStrip;

public class ManagementActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.financial.ManagementActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = (PagerSlidingTabStrip) finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
    }

    /**
     * Only the field references are cleared. The views, and any adapter already set on the pager,
     * are left as they are.
     */
    @Override public void reset(T target) {
        target.tabLayout = null;
        target.viewPager = null;
    }
}
