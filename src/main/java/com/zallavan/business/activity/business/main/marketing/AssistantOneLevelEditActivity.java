/*
 * Edits a first-level assistant: the detail object from the launch bundle fills the form, the
 * confirm button validates the fields, and a valid form is sent to the marketing API. init must
 * run after onGetBundle, because initData reads assistantDetail. On success it shows a message,
 * posts an EventBus event tagged BUSSINESS_ASSISTANT_ONE_CHANGE and closes the screen. On failure
 * it only hides the loading dialog, so the form stays open with the values entered.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.marketing.GetAssetsDetailsDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.EventBusConstants;
import com.library.dto.MessageEvent;
import com.library.utils.StringUtil;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

public class AssistantOneLevelEditActivity extends BaseActivity {

    private MarketingApi marketingApi = null;

    @InjectView(R.id.tv_number)
    TextView tv_number;   //编号

    @InjectView(R.id.et_name)
    EditText et_name;     //名称

    @InjectView(R.id.et_password)
    EditText et_password;     //密码

    @InjectView(R.id.et_phone)
    EditText et_phone;     //手机号

    @InjectView(R.id.et_discount_money)
    EditText et_discount_money;     //补贴金额

    @InjectView(R.id.et_percentage_money)
    EditText et_percentage_money;     //提成

    /**
     * Set from the bundle and kept for the whole screen; its id and account are sent back
     * unchanged in the update request.
     */
    private GetAssetsDetailsDto assistantDetail;

    /**
     * These four fields hold the last validated form values and are read by assetsOneUpdate.
     */
    private String nickname;    //助理名称
    private String mobile;    //助理手机号
    private BigDecimal disCountMax;    //补贴金额
    private int percentage;    //提成


    @Override
    protected void onGetBundle(Bundle bundle) {
        assistantDetail = (GetAssetsDetailsDto) bundle.getSerializable("assistantDetail");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_assistant_one_level_edit;
    }

    @Override
    protected void init() {
        marketingApi = Http.http.createApi(MarketingApi.class);

        initData(assistantDetail);
    }

    /**
     * Fields are filled straight from the detail object, and the account value is used for both
     * tv_number and et_phone.
     */
    private void initData(GetAssetsDetailsDto contentBean) {
        tv_number.setText(contentBean.getAccount());
        et_name.setText(contentBean.getName());
        et_phone.setText(contentBean.getAccount());
        et_discount_money.setText(contentBean.getDiscountMax() + "");
        // The stored commission is a fraction, but the form shows whole percent. For example,
        // "0.25" becomes 0.25 * 100 = 25, and any decimal part is dropped.
        et_percentage_money.setText((new BigDecimal(contentBean.getSecondCommissionPercent()).movePointRight(2).intValue() + ""));
    }


    /**
     * Only tv_confirm is routed here. The checks run in order: any empty trimmed field shows a
     * prompt, then a percentage above 50 is rejected. For example, 50 passes and 51 does not. Only
     * after both checks are the values parsed into fields and the request sent.
     */
    @OnClick({R.id.tv_confirm})
    public void click(View v){
        switch (v.getId()){
            case R.id.tv_confirm:{
                nickname = et_name.getText().toString().trim();
                mobile = et_phone.getText().toString().trim();
                String disCountMaxStr = et_discount_money.getText().toString().trim();
                String percentageStr = et_percentage_money.getText().toString().trim();

                if (StringUtil.isEmpty(nickname) || StringUtil.isEmpty(mobile) || StringUtil.isEmpty(disCountMaxStr) || StringUtil.isEmpty(percentageStr)) {
                    showMessage("请填写完整信息");
                } else if (Integer.parseInt(percentageStr) > 50) {
                    showMessage("提成比例不能高于50%");
                }else {
                    disCountMax = new BigDecimal(disCountMaxStr);
                    percentage = Integer.parseInt(percentageStr);

                    assetsOneUpdate();
                }
            } break;
        }
    }

    private void assetsOneUpdate() {
        showLoadingDialog();
        // The token is read from Hawk with an empty-string default. percentage is sent as the
        // whole number typed, for example 25 rather than 0.25.
        marketingApi.assetsOneUpdate(Hawk.get("user_token",""), assistantDetail.getId(), assistantDetail.getAccount(), nickname, mobile, percentage, disCountMax)
                .enqueue(new CallBack<Object>() {
                    @Override
                    public void success(Object response) {
                        dismissLoadingDialog();
                        showMessage("编辑成功");
                        // The event carries only the change constant, not the updated values.
                        EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.BUSSINESS_ASSISTANT_ONE_CHANGE));
                        finish();
                    }

                    @Override
                    public void fail(int code) {
                        // Nothing else is done, so the user can edit the form and confirm again.
                        dismissLoadingDialog();
                    }
                });
    }
}
