/*
 * Shows the payment terminal's merchant details. init finds six text views and binds to the
 * payment plugin. Only after bindSuccess does getShopInfo request the shop info; its callbacks
 * move to the UI thread to fill the views or show the error message. onDestroy unbinds, so the
 * binding lasts as long as the activity.
 */
package com.zallavan.business.activity.business.main.gather;

import android.os.Bundle;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.base.BaseActivity;
import com.dallanex.payplugin.DallaNex;
import com.dallanex.payplugin.bean.BackShopInfo;
import com.dallanex.payplugin.callback.UMBindCallBack;
import com.dallanex.payplugin.callback.UMShopInfoCallback;
import com.dallanex.payplugin.util.DallaNexLog;

/**
 * 支付设置（老POS，输入密码后进入）：绑定支付服务后显示终端的商户、门店、操作员和SN号
 */
public class UnionPaySetting extends BaseActivity {

    /**
     * Filled only by onSuccess in getShopInfo. Until then they show whatever text the layout sets.
     */
    private TextView subMerId;
    private TextView subMerName;
    private TextView shopName;
    private TextView shopNo;
    private TextView operator;
    private TextView posSN;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_union_pay_setting;
    }

    @Override
    protected void init() {
        subMerId = (TextView) findViewById(R.id.tv_sub_mer_id);
        subMerName = (TextView) findViewById(R.id.tv_sub_mer_name);
        shopName = (TextView) findViewById(R.id.tv_shop_name);
        shopNo = (TextView) findViewById(R.id.tv_shop_no);
        operator = (TextView) findViewById(R.id.tv_operator);
        posSN = (TextView) findViewById(R.id.tv_pos_sn);
        // getShopInfo is called from bindSuccess, not after bind returns, so the shop info is
        // requested only once the binding is reported.
        DallaNex.getInstance().bind(this, new UMBindCallBack() {
            @Override
            public void bindException(Exception e) {
                DallaNexLog.e("绑定失败！" + e.getMessage());
                // A failed bind only shows a message. The fields stay unfilled and no retry is
                // made.
                showMessage("支付服务绑定失败");
            }

            @Override
            public void bindSuccess() {
                DallaNexLog.e("绑定成功！");
                getShopInfo();
            }

            @Override
            public void bindDisconnected() {
                // A disconnect is only logged, and the values already shown are kept.
                DallaNexLog.e("\n断开绑定！");
            }
        });
    }

    /**
     * 结果在支付服务的线程上回调，转到主线程显示
     */
    private void getShopInfo() {
        showLoadingDialog();
        DallaNex.getInstance().getShopInfo(new UMShopInfoCallback() {
            @Override
            public void onError(final BackShopInfo shopInfo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        // Appending an empty string turns a null message into the text "null"
                        // rather than passing null to showMessage.
                        showMessage(shopInfo.message + "");
                    }
                });
            }

            @Override
            public void onSuccess(final BackShopInfo shopInfo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        subMerId.setText("商户号：" + shopInfo.subMerId);
                        subMerName.setText("商户名称：" + shopInfo.subMerName);
                        shopName.setText("门店名称：" + shopInfo.shopName);
                        shopNo.setText("门店号：" + shopInfo.shopNo);
                        operator.setText("操作员号：" + shopInfo.operator);
                        posSN.setText("终端SN号：" + shopInfo.posSN);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the binding made in init, so each time the screen opens it binds exactly once.
        DallaNex.getInstance().unBind();
        super.onDestroy();
    }
}
