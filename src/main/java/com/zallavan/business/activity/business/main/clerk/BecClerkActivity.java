/*
 * Menu screen for clerk management. init routes five text views to this activity's onClick, which
 * opens the matching screen for each one and passes no bundle.
 */
package com.zallavan.business.activity.business.main.clerk;

import android.os.Bundle;
import android.view.View;

import com.zallavan.business.R;
import com.zallavan.business.base.BaseActivity;

/**
 * 成为营业员：添加一级、二级店员，一级店员的二级扫码加入，二级店员审核，分销条件设置
 */
public class BecClerkActivity extends BaseActivity {

    /**
     * No extras are read, because this menu needs none.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bec_clerk;
    }

    @Override
    protected void init() {
        // setOnClickListener(this) compiles only because this activity, through BaseActivity, is a
        // View.OnClickListener, so all five views reach onClick below.
        findViewById(R.id.tv_add_one_clerk).setOnClickListener(this);
        findViewById(R.id.tv_add_two_clerk).setOnClickListener(this);
        findViewById(R.id.tv_scan_join).setOnClickListener(this);
        findViewById(R.id.tv_two_examine).setOnClickListener(this);
        findViewById(R.id.tv_condition_setting).setOnClickListener(this);
    }

    /**
     * 都不带参数打开；AddTwoClerkActivity无参数时先选所属一级店员
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_one_clerk:
                startActivity(null, BecOneClerkActivity.class);
                break;
            case R.id.tv_add_two_clerk:
                startActivity(null, AddTwoClerkActivity.class);
                break;
            case R.id.tv_scan_join:
                startActivity(null, ScanQrJoinActivity.class);
                break;
            case R.id.tv_two_examine:
                startActivity(null, TwoExamineActivity.class);
                break;
            case R.id.tv_condition_setting:
                startActivity(null, TwocClerkConditionSettingActivity.class);
                break;
            // Clicks from any other view are ignored.
            default:
                break;
        }
    }
}
