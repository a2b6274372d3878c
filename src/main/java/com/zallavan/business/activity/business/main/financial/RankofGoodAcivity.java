/*
 * Shows a two-tab product ranking screen: two ProductRankFragment pages in a ViewPager, with their
 * titles drawn by a PagerSlidingTabStrip.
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

/**
 * 商品排行
 */

public class RankofGoodAcivity extends BaseActivity {

    @InjectView(R.id.tab_layout)
    PagerSlidingTabStrip tabLayout;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Built in init and handed to the adapter as its page list.
     */
    private List<Fragment> fragments;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_rank_good;
    }

    @Override
    protected void init() {
        fragments = new ArrayList<>();
        // Titles are added in the same order as the fragments, so the online instance comes first
        // next to the browse-rank title and the off-shelf instance second next to the sale-rank
        // title.
        fragments.add(ProductRankFragment.getOnLineInstance());
        fragments.add(ProductRankFragment.getOffShelfInstance());
        ViewPagerAdapter mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        mAdapter.addTitle(getString(R.string.browse_rank));
        mAdapter.addTitle(getString(R.string.sale_rank));
        viewPager.setAdapter(mAdapter);
        // Attached after setAdapter, so the strip is linked to a pager that already has its pages
        // and titles.
        tabLayout.setViewPager(viewPager);
    }
}
