/*
 * Screen for one custom commission percentage: init creates the marketing API client and at once
 * loads the current value into the input, and the confirm button checks the entry and saves it.
 * Both requests show the loading dialog and hide it on either outcome. Only a successful save
 * shows a message and closes the screen.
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
import com.zallavan.business.dto.marketing.GetCustomPercentageDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.library.utils.StringUtil;

public class SetAssistantPercentageCustomGatherMoneyActivity extends BaseActivity {
    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_set_assistant_percentage_custom_gather_money;
    }

    @InjectView(R.id.et_good_percentage)
    EditText et_good_percentage;

    @Override
    protected void init() {
        // Must run before getCustomPercentage, which uses this client straight away.
        marketingApi = Http.http.createApi(MarketingApi.class);
        getCustomPercentage();
    }

    @OnClick({R.id.btn_confirm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                String goodPercentage = et_good_percentage.getText().toString().trim();
                if (StringUtil.isEmpty(goodPercentage)) {
                    showMessage("请填写提成比例");
                    return;
                }
                // The cap is 50: "50" is saved, while "51" is refused with a message and no
                // request is sent.
                if (Integer.parseInt(goodPercentage) > 50) {
                    showMessage("提成比例不能大于50");
                    return;
                }
                customPercentage(goodPercentage);
                break;
        }
    }

    private void customPercentage(String goodPercentage) {
        showLoadingDialog();
        // Sends the stored user token (empty text if none) with the percentage as typed; on
        // failure the screen stays open with the input unchanged.
        marketingApi.setCustomPercentage(Hawk.get("user_token", ""), goodPercentage).enqueue(new CallBack<Object>() {
            @Override
            public void success(Object response) {
                dismissLoadingDialog();
                showMessage("保存成功");
                finish();
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Set in init and null until then.
     */
    private MarketingApi marketingApi;

    private void getCustomPercentage() {
        showLoadingDialog();
        marketingApi.getCustomPercentage(Hawk.get("user_token", "")).enqueue(new CallBack<GetCustomPercentageDto>() {
            @Override
            public void success(GetCustomPercentageDto response) {
                dismissLoadingDialog();
                // Concatenating with "" turns the returned percentage into text for the field.
                et_good_percentage.setText(response.getPercentage() + "");

            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }
}
