/*
 * Manages products across two ProductListFragment pages, with online goods at position 0 and
 * off-shelf goods at position 1, plus a multi-select mode for bulk actions. init builds the pager
 * and tab strip, and each page change sets type and calls changeState, which resets the header
 * button, the select-all controls and the bottom bar. onClick toggles edit mode and select-all and
 * runs the bulk shelf or delete action on the fragment that matches type. On the off-shelf page,
 * the add icon opens a popup whose first item starts a barcode scan. The scan result is looked up
 * over HTTP and opens either PurchaseScanActivity or ProductTypeActivity.
 */
package com.zallavan.business.activity.business.main.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.api.GoodManageApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dialog.RightPopupDialog;
import com.zallavan.business.dto.goodmanager.GetGoodsDetailOfScanDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.Constant;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.widget.PagerSlidingTabStrip;
import com.library.adapter.ViewPagerAdapter;
import com.library.dto.MessageEvent;
import com.library.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理界面
 */
public class ProductManageActivity extends BaseActivity {

    @InjectView(R.id.toolbar)
    FrameLayout toolbar;
    @InjectView(R.id.tab_layout)
    PagerSlidingTabStrip tabLayout;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;
    @InjectView(R.id.nav_add)
    TextView mTvAdd;
    @InjectView(R.id.img_nav_add)
    ImageView mImgAdd;
    @InjectView(R.id.bottom_tool)
    LinearLayout mBottom; // 商品管理多选工具
    @InjectView(R.id.all_select_img)
    ImageView mAllSelImg;
    @InjectView(R.id.all_select_btn)
    TextView mAllSelBtn; // 全选
    @InjectView(R.id.many_the_shelf)
    TextView mManyOffShelf;
    @InjectView(R.id.many_delete)
    TextView mManyDelete;

    /**
     * List order fixes the pager positions: index 0 is online and index 1 is off-shelf, matching
     * the titles added in init and the checks in onPageSelected.
     */
    private List<Fragment> fragments;
    ProductListFragment onLineInstance;
    ProductListFragment offShelfInstance;
    private RightPopupDialog popupDialog;// 新增商品或批量管理popView
    /**
     * Set to true by the first nav_add tap and cleared by the second tap, by changeState, and by
     * bulk actions on the online page.
     */
    private boolean isEditOn;// 是否允许多选
    /**
     * Flipped by the select-all controls, and reset to false by changeState and after every bulk
     * shelf or delete action.
     */
    boolean isAllSelected = false; // 是否全选

    /**
     * The two values only need to differ, because type is compared against them.
     */
    private static final int TYPE_ON = 0x00010001;// 上架商品
    private static final int TYPE_OFF = 0x00010002;// 下架商品

    /**
     * Passed to QRCaptureActivity.open and matched again in onActivityResult.
     */
    private static final int REQUEST_SCAN_PRODUCT = 0x1388;// 扫描新增商品

    /**
     * Starts as TYPE_ON because the pager first shows page 0, the online list.
     */
    private int type = TYPE_ON;// 是否是上架还是下架商品

    /**
     * This screen reads no extras.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_product_manage;
    }

    @Override
    protected void init() {
        fragments = new ArrayList<>();
        onLineInstance = ProductListFragment.getOnLineInstance();
        offShelfInstance = ProductListFragment.getOffShelfInstance();
        // Runs before the adapter exists so the initial online look is applied at once: "管理"
        // (manage) text shown, add icon hidden, bottom bar hidden, select-all unchecked.
        changeState();
        fragments.add(onLineInstance);
        fragments.add(offShelfInstance);
        // Titles are added in the same order as the fragments, so tab 0 reads online and tab 1
        // reads off-shelf.
        ViewPagerAdapter fragmentAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        fragmentAdapter.addTitle(getString(R.string.online));
        fragmentAdapter.addTitle(getString(R.string.off_shelves));
        viewPager.setAdapter(fragmentAdapter);
        // Page changes are observed through the tab strip's listener. Only positions 0 and 1
        // update type; any other position changes nothing.
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    type = TYPE_ON;
                    changeState();
                } else if (position == 1) {
                    type = TYPE_OFF;
                    changeState();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Linked last, after the adapter with both titles has been set on the pager.
        tabLayout.setViewPager(viewPager);
    }

    /**
     * 状态改变
     */
    private void changeState() {
        // Both branches reset edit mode and select-all, pass false to setDdata on both fragments
        // and hide the bottom bar. The online branch shows the "管理" text and labels the bulk
        // button "下架" (take off shelf). The off-shelf branch shows the add icon instead and labels
        // it "上架" (put on shelf).
        if (type == TYPE_ON) {
            mTvAdd.setText("管理");
            isEditOn = false;
            isAllSelected = false;
            mAllSelImg.setImageResource(R.drawable.unchecked);
            mAllSelBtn.setText("全选");
            if (onLineInstance != null) {
                onLineInstance.setDdata(false);
            }
            if (offShelfInstance != null) {
                offShelfInstance.setDdata(false);
            }
            mTvAdd.setVisibility(View.VISIBLE);
            mImgAdd.setVisibility(View.GONE);
            mManyOffShelf.setText("下架");
            mBottom.setVisibility(View.GONE);
        } else if (type == TYPE_OFF) {
            mTvAdd.setText("管理");
            isEditOn = false;
            isAllSelected = false;
            mAllSelImg.setImageResource(R.drawable.unchecked);
            mAllSelBtn.setText("全选");
            if (onLineInstance != null) {
                onLineInstance.setDdata(false);
            }
            if (offShelfInstance != null) {
                offShelfInstance.setDdata(false);
            }
            mImgAdd.setVisibility(View.VISIBLE);
            mTvAdd.setVisibility(View.GONE);
            mManyOffShelf.setText("上架");
            mBottom.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.nav_add, R.id.img_nav_add, R.id.all_select_img, R.id.all_select_btn, R.id.many_the_shelf, R.id.many_delete})
    public void onClick(View view) {
        // All six buttons share this handler, so the action is chosen by view id.
        switch (view.getId()) {
            case R.id.nav_add:
                // 完成管理和管理按钮
                if (!isEditOn) {
                    mBottom.setVisibility(View.VISIBLE);
                    isEditOn = true;
                    mTvAdd.setText("完成");
                    onLineInstance.setDdata(true);
                } else {
                    mBottom.setVisibility(View.GONE);
                    isEditOn = false;
                    onLineInstance.setDdata(false);
                    mTvAdd.setText("管理");
                }
                break;
            case R.id.img_nav_add:
                // 添加新的商品
                showPop();
                break;
            case R.id.all_select_img:
            case R.id.all_select_btn:
                // The icon and text are chosen from the old value before it flips. For example,
                // when the value is false the icon becomes checked and the text "取消" (cancel),
                // then true is passed to allSelected on the current page's fragment.
                mAllSelImg.setImageResource(isAllSelected ? R.drawable.unchecked : R.drawable.checked);
                mAllSelBtn.setText(isAllSelected ? "全选" : "取消");
                isAllSelected = !isAllSelected;
                if (type == TYPE_ON) {
                    onLineInstance.allSelected(isAllSelected);
                } else if (type == TYPE_OFF) {
                    offShelfInstance.allSelected(isAllSelected);
                }
                break;
            case R.id.many_the_shelf:
                // offManySshelf gets 0 on the online page and 1 on the off-shelf page, matching
                // the "下架" and "上架" labels set in changeState.
                if (type == TYPE_ON) {
                    onLineInstance.offManySshelf(0);
                    isEditOn = false;
                    mTvAdd.setText("管理");
                    onLineInstance.setDdata(false);
                } else if (type == TYPE_OFF) {
                    // 上架
                    offShelfInstance.offManySshelf(1);
                    offShelfInstance.setDdata(false);
                }
                // After either branch, the bar is hidden and select-all returns to unchecked with
                // "全选" (select all), so the next edit session starts clear.
                mBottom.setVisibility(View.GONE);
                isAllSelected = false;
                mAllSelImg.setImageResource(R.drawable.unchecked);
                mAllSelBtn.setText("全选");
                break;
            case R.id.many_delete:
                // 删除商品
                if (type == TYPE_ON) {
                    // Follows the same per-page pattern as the bulk shelf action, calling
                    // deleteManySshelf on the current page's fragment instead.
                    onLineInstance.deleteManySshelf();
                    isEditOn = false;
                    mTvAdd.setText("管理");
                    onLineInstance.setDdata(false);
                } else if (type == TYPE_OFF) {
                    offShelfInstance.deleteManySshelf();
                    offShelfInstance.setDdata(false);
                }
                mBottom.setVisibility(View.GONE);
                isAllSelected = false;
                mAllSelImg.setImageResource(R.drawable.unchecked);
                mAllSelBtn.setText("全选");
                break;
        }
    }

    /**
     * 新增商品或者管理弹窗
     */
    private void showPop() {
        // A new dialog is built on every tap. The menu order sets the callback positions: 0 is new
        // product and 1 is batch management.
        popupDialog = new RightPopupDialog(context);
        List<RightPopupDialog.MenuItem> menuItems = new ArrayList<>();
        RightPopupDialog.MenuItem newProductItem = new RightPopupDialog.MenuItem(getString(R.string.new_product), R.drawable.freight_plus);
        menuItems.add(newProductItem);
        RightPopupDialog.MenuItem batchItem = new RightPopupDialog.MenuItem(getString(R.string.batch_management), R.drawable.batch_management);
        menuItems.add(batchItem);
        popupDialog.init(menuItems);
        popupDialog.setCallback(new RightPopupDialog.Callback() {
            @Override
            public void callback(int position) {
                if (position == 0) {// 新增商品 扫描条形码
                    // Sets the shared static scan hint to a prompt to aim at the product code,
                    // then opens the scanner for a result.
                    AppConstants.SCAN_TIPS = "将扫描框对准商品二维码即可添加商品";
                    QRCaptureActivity.open(context, REQUEST_SCAN_PRODUCT);
                } else if (position == 1) {// 批量管理下架商品
                    // Batch management turns on multi-select in the off-shelf fragment and shows
                    // the bottom bar.
                    offShelfInstance.setDdata(true);
                    mBottom.setVisibility(View.VISIBLE);
                }
            }
        });
        // The popup is anchored to the add icon that opened it.
        popupDialog.show(mImgAdd);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled scan does nothing. The scanned text is read
        // from the "result" extra.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SCAN_PRODUCT:// 二维码
                    String result = data.getStringExtra("result");
                    getDetailByBarcode(result);
                    break;
            }
        }
    }

    /**
     * 根据条码查询商品信息
     */
    private void getDetailByBarcode(final String codenum) {
        // The loading dialog is dismissed in both callbacks. Identification 0 sends the DTO under
        // the platform keys with VALUE_FROM_PLATFORM, 1 sends it under the business keys, and any
        // other value opens nothing.
        showLoadingDialog();
        // The user token is read from Hawk and defaults to an empty string when absent.
        Http.http.createApi(GoodManageApi.class).getGoodsDetailOfScan(Hawk.get("user_token", ""), codenum).enqueue(new CallBack<GetGoodsDetailOfScanDto>() {
            @Override
            public void success(GetGoodsDetailOfScanDto response) {
                dismissLoadingDialog();
                if (response.getIdentification() == 0) {
                    Bundle platformBundle = new Bundle();
                    platformBundle.putSerializable("product_from_platform", response);
                    platformBundle.putInt("bussiness_or_platform", Constant.VALUE_FROM_PLATFORM);
                    startActivity(platformBundle, PurchaseScanActivity.class);
                } else if (response.getIdentification() == 1) {
                    Bundle businessBundle = new Bundle();
                    businessBundle.putSerializable("product_from_bussiness", response);
                    businessBundle.putInt("bussiness_or_platform", Constant.VALUE_FROM_BUSSINESS);
                    startActivity(businessBundle, PurchaseScanActivity.class);
                }

            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
                // Stores the scanned code under "product_code", which ProductStepFourActivity.init
                // later reads to prefill SKU barcodes, then starts the product-type step.
                Hawk.put("product_code", codenum);
                ProductTypeActivity.add(context);
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true lets onEventComing receive bus events.
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // A REFRESH_CANCEL_STATUS event resets the current page's selection and buttons through
        // changeState.
        if (event.getEventCode() == EventBusConstants.REFRESH_CANCEL_STATUS) {
            changeState();
        }
    }
}
