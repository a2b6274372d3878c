/*
 * Edits the description of one coupon whose id comes from the bundle. init loads the current text
 * from the server into the field. Confirm trims the input, rejects it if empty, and sends it back.
 * A successful update closes the screen and posts BUSSINESS_COUPON_CHANGE, which makes
 * CouponActivity reload its list from page 1.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.marketing.CouponEditDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.EventBusConstants;
import com.library.dto.MessageEvent;
import com.library.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class EditCouponActivity extends BaseActivity {

    @InjectView(R.id.et_coupon_description)
    EditText et_coupon_description;
    private MarketingApi marketingApi;


    private int couponId;
    private String description;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Read from key "id", which CouponActivity.edit fills with the coupon's id.
        couponId = bundle.getInt("id");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bussiness_edit_coupon;
    }

    @Override
    protected void init() {
        marketingApi = Http.http.createApi(MarketingApi.class);

        // Runs after the API is created, because couponEdit uses marketingApi.
        couponEdit();
    }


    @Override
    @OnClick(R.id.tv_confirm)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // The trimmed text is kept in description for couponUpdate, so input that is only
                // spaces counts as empty.
                description = et_coupon_description.getText().toString().trim();
                if (StringUtil.isEmpty(description)) {
                    showMessage("请输入内容");
                    return;
                }
                couponUpdate();
                break;
        }
    }

    private void couponEdit() {
        showLoadingDialog();
        // On failure only the loading dialog is closed, and the field keeps whatever it had.
        marketingApi.couponEdit(Hawk.get("user_token", ""),couponId).enqueue(new CallBack<CouponEditDto>() {
            @Override
            public void success(CouponEditDto response) {
                dismissLoadingDialog();
                et_coupon_description.setText(response.getCouponDesc());
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }

    private void couponUpdate() {
        showLoadingDialog();
        marketingApi.couponUpdate(Hawk.get("user_token", ""),couponId,description).enqueue(new CallBack<Object>() {
            @Override
            public void success(Object response) {
                dismissLoadingDialog();
                showMessage("操作成功");
                // The event is posted before finish so the list screen is reloaded by the time the
                // user is back there. On failure the screen stays open with the text kept.
                EventBus.getDefault().post(new MessageEvent(EventBusConstants.BUSSINESS_COUPON_CHANGE));
                finish();
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }
}
