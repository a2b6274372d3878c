/*
 * Shows two pages under a tab strip. init builds the two page fragments and hands them, with two
 * titles, to a pager adapter. It installs that adapter on the pager and then links the tab strip
 * to the pager. Nothing is read from the launch bundle.
 */
package com.zallavan.business.activity.business.main.financial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.widget.PagerSlidingTabStrip;
import com.library.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ManagementActivity extends BaseActivity {

    @InjectView(R.id.tab_layout)
    PagerSlidingTabStrip tabLayout;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;
    private List<Fragment> fragments;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_finance_management;
    }

    @Override
    protected void init() {
        fragments = new ArrayList<>();
        fragments.add(new SaleVolumetFragment());
        fragments.add(new BrowseVolumeFragment());
        // Titles are added in the same order as the fragments, sales first and browse second, so
        // each title's position matches its page.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        adapter.addTitle(getString(R.string.sale_volume));
        adapter.addTitle(getString(R.string.browse_volume));
        viewPager.setAdapter(adapter);
        // setViewPager comes after setAdapter, so the pager already has its pages when the tab
        // strip is attached.
        tabLayout.setViewPager(viewPager);
    }
}
