/*
 * Shows the shop management menu and opens a separate screen for each of five tiles. init reads
 * the "switch_branch" value from Hawk storage, defaulting to 0 when absent, and shows the
 * branch-shop tile only when that value is 1. onClick switches on the tapped view's id and calls
 * the base class's startActivity with no bundle.
 */
package com.zallavan.business.activity.business.main.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.activity.business.main.product.ProductManageActivity;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.hawk.Hawk;

/**
 * 店铺管理界面
 */
public class ShopAdminAcitivity extends BaseActivity {

    @InjectView(R.id.ll_shop_info)
    ImageView mShopInfo;
    @InjectView(R.id.ll_shop_good)
    ImageView mShopGood;
    @InjectView(R.id.ll_shop_freight)
    ImageView mShopFreight;
    @InjectView(R.id.ll_shop_user)
    ImageView mShopUser;
    @InjectView(R.id.ll_branch_shop)
    ImageView ll_branch_shop;


    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_shopadmin;
    }

    @Override
    protected void init() {
        String branch_shopKey = (String) Hawk.get("shop_branch");
        int switch_branch = Hawk.get("switch_branch", 0);
        // INVISIBLE, not GONE, keeps the tile's space in the layout. A value of 0 or 2, for
        // example, hides the tile but leaves its gap.
        if (switch_branch == 1) {
            ll_branch_shop.setVisibility(View.VISIBLE);
        } else
            ll_branch_shop.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.ll_shop_info, R.id.ll_shop_good, R.id.ll_shop_freight, R.id.ll_shop_user, R.id.ll_branch_shop})
    @Override
    public void onClick(View v) {
        // An id outside these five cases does nothing.
        switch (v.getId()) {
            case R.id.ll_shop_info:
                startActivity(null, ShopManageActivity.class);
                break;
            case R.id.ll_shop_good:
                startActivity(null, ProductManageActivity.class);
                break;
            case R.id.ll_shop_freight:
                startActivity(null, FreightActivity.class);
                break;
            case R.id.ll_shop_user:
                startActivity(null, ShopUserManageActivity.class);
                break;
            case R.id.ll_branch_shop:
                startActivity(null, BranchShopListActivity.class);
                break;
        }
    }
}
