/*
 * Hosts four marketing fragments in a ViewPager driven by a tab strip, and opens
 * AddAssistantActivity from the add icon. init builds the fragment list and a title list of four
 * in the same order, so title n labels fragment n. The pager position last reported by the page
 * listener is kept in index and handed to the add screen. A static instance field gives other code
 * the live activity until it is destroyed.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.widget.PagerSlidingTabStrip;
import com.library.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 营业员管理
 */
public class AssistantManageActivity extends BaseActivity{

    private List<Fragment> fragments;
    @InjectView(R.id.tab_layout)
    PagerSlidingTabStrip tabLayout;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_business_assistant_manage;
    }
    /**
     * Set in init, so it holds the most recently initialized instance; reset to null in onDestroy
     * when that instance is destroyed.
     */
    public static AssistantManageActivity instance = null;
    /**
     * Page position recorded by the page listener; it stays 0, the first tab, until the user
     * swipes.
     */
    private int index;
    @Override
    protected void init() {
        instance = this;
        fragments = new ArrayList<Fragment>();
        fragments.add(new AssistantManageOneLevelFragment());
        fragments.add(new AssistantManageTwoLevelFragment());
        fragments.add(new AssistantManageVerifyingFragment());
        fragments.add(new AssistantManagePercentageFragment());
        ViewPagerAdapter fragmentAdapter = new ViewPagerAdapter(getSupportFragmentManager(),fragments);
        fragmentAdapter.addTitle("店内营业员");
        fragmentAdapter.addTitle("营业员工号");
        fragmentAdapter.addTitle(getString(R.string.verifying));
        fragmentAdapter.addTitle(getString(R.string.percentage));
        viewPager.setAdapter(fragmentAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires repeatedly during a swipe, so index follows the position
                // reported while the pager drags and settles.
                index = position;
            }
            @Override
            public void onPageSelected(final int position) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.iv_add})
    public void click(View v){
        switch (v.getId()){
            case R.id.iv_add:
                Bundle bundle = new Bundle();
                // The add screen receives the current page under the key index, for example 3
                // after the pager has settled on the fourth tab.
                bundle.putInt("index",index);
                startActivity(bundle,AddAssistantActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clear the static reference only if it still points at this activity, so destroying an
        // older instance does not wipe out a newer one that its own init has set.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
