/*
 * Shown after a successful payment. On start it finishes any still-open add-goods, order-detail
 * and custom-payment screens through their static instance handles, so going back skips them.
 */
package com.zallavan.business.activity.business.main.gather;

import android.os.Bundle;

import com.zallavan.business.R;
import com.zallavan.business.base.BaseActivity;

/**
 * 收款成功
 */
public class PaySuccessActivity extends BaseActivity {

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bussiness_pay_success;
    }

    @Override
    protected void init() {
        // Each handle is null-checked because that screen may never have been opened or may
        // already be gone.
        if (AddGoodActivity.instance != null) {
            AddGoodActivity.instance.finish();
        }
        if (OrderDetailActivity.instance != null) {
            OrderDetailActivity.instance.finish();
        }
        if (CustomGatherActivity.instance != null) {
            CustomGatherActivity.instance.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
