/*
 * Lets OrderManageActivity.initTabs build the tab strip and pager inside this fragment's view,
 * reusing the order screen's layout.
 */
package com.zallavan.business.activity.business.main.order;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zallavan.business.R;
import com.zallavan.business.widget.PagerSlidingTabStrip;
import com.library.activity.BasicFragment;

/**
 * 首页的订单标签：与OrderManageActivity相同的三个订单列表（待处理 / 已处理 / 已完成），
 * 列表放在子Fragment管理器中
 */
public class OrderManageFragment extends BasicFragment {

    @Override
    protected int getViewId() {
        return R.layout.activity_order_manage;
    }

    @Override
    protected void init() {
        // 视图在onViewCreated中才可取到，标签在那里建立
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager ties the page fragments to this fragment's lifecycle instead
        // of the activity's. The views are looked up in the view passed in, which exists here.
        OrderManageActivity.initTabs(context, getChildFragmentManager(),
                (PagerSlidingTabStrip) view.findViewById(R.id.tab_layout),
                (ViewPager) view.findViewById(R.id.view_pager));
    }
}
