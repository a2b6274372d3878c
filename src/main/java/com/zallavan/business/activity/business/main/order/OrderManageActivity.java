/*
 * Shows the shop's order lists under three tabs. init passes the activity's own fragment manager,
 * tab strip and pager to initTabs. initTabs first posts BSS_NEW_ORDER_CLEAR on the default
 * EventBus, then builds one OrderListFragment for each order type, gives each page a title from
 * string resources, and links the tab strip to the pager.
 */
package com.zallavan.business.activity.business.main.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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

public class OrderManageActivity extends BaseActivity {

    @InjectView(R.id.tab_layout)
    PagerSlidingTabStrip tabLayout;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_order_manage;
    }

    @Override
    protected void init() {
        initTabs(context, getSupportFragmentManager(), tabLayout, viewPager);
    }

    /**
     * Builds the three tabs; OrderManageFragment, the order tab of the main screen, calls it too
     * with its child fragment manager.
     */
    static void initTabs(Context context, FragmentManager fragmentManager, PagerSlidingTabStrip tabLayout, ViewPager viewPager) {
        // Posted every time the tabs are built, from whichever screen calls initTabs.
        EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.BSS_NEW_ORDER_CLEAR));

        // Fragments and titles are added in the same order (pending, shipped, completed), so each
        // page gets its matching title.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(OrderListFragment.getNotShippedInstance());
        fragments.add(OrderListFragment.getHasShippedInstance());
        fragments.add(OrderListFragment.getReturnGoodsInstance());
        ViewPagerAdapter fragmentAdapter = new ViewPagerAdapter(fragmentManager, fragments);
        fragmentAdapter.addTitle(context.getString(R.string.pending_treatment));
        fragmentAdapter.addTitle(context.getString(R.string.already_deal));
        fragmentAdapter.addTitle(context.getString(R.string.already_completed));
        viewPager.setAdapter(fragmentAdapter);
        // The pages keep their views: OrderListFragment sets up its list only on its first view.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        // The strip is linked last, once the pager has its adapter.
        tabLayout.setViewPager(viewPager);
    }
}
