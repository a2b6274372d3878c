/*
 * Menu screen for finance. Two text views open the business reports screen and the settlement
 * center, each started with no bundle through BaseActivity.startActivity.
 */
package com.zallavan.business.activity.business.main.financial;

import android.os.Bundle;
import android.view.View;

import com.zallavan.business.R;
import com.zallavan.business.activity.business.main.settlement.SettlementCenterActivity;
import com.zallavan.business.base.BaseActivity;

/**
 * 财务管理：进入经营报表（销量、浏览量及其下的各报表）和结算中心
 */
public class FinancialManageActivity extends BaseActivity {

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_financial_manage;
    }

    @Override
    protected void init() {
        // Both views share this activity as their listener, and onClick picks the target by view
        // id.
        findViewById(R.id.tv_management).setOnClickListener(this);
        findViewById(R.id.tv_settlement_center).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_management:
                startActivity(null, ManagementActivity.class);
                break;
            case R.id.tv_settlement_center:
                startActivity(null, SettlementCenterActivity.class);
                break;
            // Other ids do nothing.
            default:
                break;
        }
    }
}
