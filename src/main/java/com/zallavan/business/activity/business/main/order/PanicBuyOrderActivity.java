/*
 * Shows PanicOrderListFragment pages under three tabs, built like the order screen's tabs but with
 * the activity's own fragment manager. init posts BSS_NEW_ORDER_CLEAR on the default EventBus,
 * creates the pending, shipped and completed fragments through their factory methods, and adds
 * three titles in the same order. It then links the tab strip to the pager once the adapter is
 * set.
 */
package com.zallavan.business.activity.business.main.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.widget.PagerSlidingTabStrip;
import com.library.adapter.ViewPagerAdapter;
import com.library.dto.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PanicBuyOrderActivity extends BaseActivity {

    @InjectView(R.id.tab_layout)
    PagerSlidingTabStrip tabLayout;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Kept as a field after init; only the three pages built by the factory methods are added to
     * it.
     */
    private List<Fragment> fragments;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_order_panicbuy;
    }

    @Override
    protected void init() {
        // Posted every time this screen is initialized.
        EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.BSS_NEW_ORDER_CLEAR));

        fragments = new ArrayList<>();
        fragments.add(PanicOrderListFragment.getNotShippedInstance());
        fragments.add(PanicOrderListFragment.getHasShippedInstance());
        fragments.add(PanicOrderListFragment.getReturnGoodsInstance());
        ViewPagerAdapter fragmentAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        // The titles follow the fragment order above.
        fragmentAdapter.addTitle(getString(R.string.pending_treatment));
        fragmentAdapter.addTitle(getString(R.string.already_deal));
        fragmentAdapter.addTitle(getString(R.string.already_completed));
        viewPager.setAdapter(fragmentAdapter);
        // The pages keep their views: PanicOrderListFragment sets up its list only on its first view.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        tabLayout.setViewPager(viewPager);
    }
}
