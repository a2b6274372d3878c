/*
 * Marketing hub screen that routes clicks on six menu entries to six marketing screens, opening
 * each one with startActivity and no extras. It also publishes the live instance in a static
 * field, which is set in init and cleared in onDestroy, so other code can reach the screen while
 * it exists.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.activity.business.main.marketing.task.TaskManageMainActivity;
import com.zallavan.business.base.BaseActivity;

public class MarketingManagerMainActivity extends BaseActivity {
    /**
     * Holds the most recently initialised instance, or null once that instance is destroyed.
     */
    public static MarketingManagerMainActivity instance;
    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bussiness_marketing_manager_main;
    }

    @Override
    protected void init() {
        instance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check means destroying an older instance cannot clear the field after a newer
        // instance has already replaced it.
        if (instance == this) {
            instance = null;
        }
    }
    @Override
    @OnClick({R.id.ll_salesman, R.id.ll_purchase, R.id.ll_seckill, R.id.ll_red_packet, R.id.ll_coupon,R.id.ll_task_manage})
    public void onClick(View v) {
        // Each case passes null as the first argument to BaseActivity's startActivity, and any
        // view id not listed here does nothing.
        switch (v.getId()) {
            //导购员
            case R.id.ll_salesman:
            startActivity(null,AssistantManageActivity.class);
                break;
            case R.id.ll_purchase:
                    startActivity(null,FightPurchaseActivity.class);
                break;
            case R.id.ll_seckill:
                startActivity(null,SecKillActivity.class);
                break;
            //红包
            case R.id.ll_red_packet:
                startActivity(null,StoreRedPacketActivity.class);
                break;
            //优惠券
            case R.id.ll_coupon:
                startActivity(null,CouponActivity.class);
                break;
            //任务
            case R.id.ll_task_manage:
                startActivity(null,TaskManageMainActivity.class);
                break;
        }
    }
}
