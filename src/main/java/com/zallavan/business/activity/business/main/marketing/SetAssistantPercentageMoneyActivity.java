/*
 * Screen for editing the two commission amounts of one product. The product's settings arrive as a
 * bundle extra and fill the form. Editing the percentage field recomputes both amounts from the
 * product price, and two watchers keep the amount fields in a plain decimal form. Confirm checks
 * both amounts before sending them with the product's item id, and a successful save posts a
 * change event on the default EventBus and closes the screen.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.marketing.GetSetingListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.utils.NumberUtil;
import com.library.dto.MessageEvent;
import com.library.utils.StringUtil;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

public class SetAssistantPercentageMoneyActivity extends BaseActivity {

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The settings object kept here is read later by the percentage watcher and by
        // setingRatioAdd, which both need its product price; with no bundle it stays null.
        if (bundle != null) {
            getSetingListDto = (GetSetingListDto) bundle.get("getSetingListDto");
            // Amounts are written only when above zero (compareTo returns 1), so a stored 0 is not
            // put into the field, while price and percentage are always written.
            if (getSetingListDto.getOnePrice().compareTo(new BigDecimal(0)) == 1) {
                et_one_level_percentage_money.setText(getSetingListDto.getOnePrice() + "");
            }

            if (getSetingListDto.getTwoPrice().compareTo(new BigDecimal(0)) == 1) {
                et_two_level_percentage_money.setText(getSetingListDto.getTwoPrice() + "");
            }

            tv_good_money.setText(getSetingListDto.getProductPrice() + "");
            et_good_percentage.setText(getSetingListDto.getProductPercent() + "");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_set_assistant_percentage_money;
    }

    @OnClick({R.id.btn_confirm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                setingRatioAdd();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: both amounts non-empty, then neither
     * equal to zero, then neither above the product price. With a price of 100, "100" passes while
     * "100.01" and "0.00" are refused.
     */
    private void setingRatioAdd() {
        String onePrice = et_one_level_percentage_money.getText().toString().trim();
        String twoPrice = et_two_level_percentage_money.getText().toString().trim();
        if (StringUtil.isEmpty(onePrice)) {
            showMessage("店内营业员提成金额不能为空");
            return;
        }

        if (StringUtil.isEmpty(twoPrice)) {
            showMessage("营业员工号提成金额不能为空");
            return;
        }
        if (new BigDecimal(onePrice).compareTo(getSetingListDto.getProductPrice()) == 0) {

        }
        if (new BigDecimal(onePrice).compareTo(new BigDecimal(0)) == 0) {
            showMessage("店内营业员提成金额不能为0");
            return;
        }
        if (new BigDecimal(twoPrice).compareTo(new BigDecimal(0)) == 0) {
            showMessage("营业员工号提成金额不能为0");
            return;
        }
        if (new BigDecimal(onePrice).compareTo(getSetingListDto.getProductPrice()) == 1) {
            showMessage("店内营业员提成金额不能大于产品价格");
            return;
        }
        if (new BigDecimal(twoPrice).compareTo(getSetingListDto.getProductPrice()) == 1) {
            showMessage("营业员工号提成金额不能大于产品价格");
            return;
        }
        // The amounts are sent as the trimmed text typed, not as parsed numbers, together with the
        // user token and the product's item id.
        marketingApi.updateSetingGoods(Hawk.get("user_token", ""), getSetingListDto.getGoodItemId(), onePrice, twoPrice).enqueue(new CallBack<Object>() {
            @Override
            public void success(Object response) {
                dismissLoadingDialog();
                showMessage("设置成功");
                // Posted before finish, so subscribers registered for this constant are told of
                // the change as this screen closes.
                EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.BUSSINESS_ASSISTANT_PERCENTAGE_CHANGE));
                finish();
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });

    }

    private GetSetingListDto getSetingListDto;


    private MarketingApi marketingApi;
    @InjectView(R.id.et_one_level_percentage_money)
    EditText et_one_level_percentage_money;
    @InjectView(R.id.et_two_level_percentage_money)
    EditText et_two_level_percentage_money;
    @InjectView(R.id.tv_good_money)
    TextView tv_good_money;
    @InjectView(R.id.et_good_percentage)
    EditText et_good_percentage;


    /**
     * Keeps the first amount in a plain decimal form as the user types; each setText inside it
     * fires the watcher again on the corrected text.
     */
    private TextWatcher oneLevelMoneyWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().contains(".")) {
                // Digits beyond three after the point are cut, not rounded: "12.34567" has its
                // point at index 2 and five digits after it, so it becomes the first 2+3+1 = 6
                // characters, "12.345", with the cursor at the end.
                if (s.length() - 1 - s.toString().indexOf(".") > 3) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3 + 1);
                    et_one_level_percentage_money.setText(s);
                    et_one_level_percentage_money.setSelection(s.length());
                }
            }
            // A lone "." becomes "0." with the cursor placed after the point.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                et_one_level_percentage_money.setText(s);
                et_one_level_percentage_money.setSelection(2);
            }

            // A leading zero followed by anything other than a point is cut back to "0", so "05"
            // shows as "0", while "0.5" is left alone.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    et_one_level_percentage_money.setText(s.subSequence(0, 1));
                    et_one_level_percentage_money.setSelection(1);
                    return;
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Same rules as oneLevelMoneyWatcher, applied to the second amount field.
     */
    private TextWatcher twoLevelMoneyWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > 3) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3 + 1);
                    et_two_level_percentage_money.setText(s);
                    et_two_level_percentage_money.setSelection(s.length());
                }
            }
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                et_two_level_percentage_money.setText(s);
                et_two_level_percentage_money.setSelection(2);
            }

            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    et_two_level_percentage_money.setText(s.subSequence(0, 1));
                    et_two_level_percentage_money.setSelection(1);
                    return;
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    /**
     * Watchers are attached here, after the views are bound and the API client exists; the
     * percentage watcher reads the settings stored by onGetBundle.
     */
    @Override
    protected void init() {
        marketingApi = Http.http.createApi(MarketingApi.class);
        et_one_level_percentage_money.addTextChangedListener(oneLevelMoneyWatcher);
        et_two_level_percentage_money.addTextChangedListener(twoLevelMoneyWatcher);
        // Passes bounds 0 and 50 for the percentage field to NumberUtil, the same cap the
        // custom-percentage screen checks on save.
        NumberUtil.setEditTextRange(et_good_percentage, 0, 50);
        et_good_percentage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String pecentage = s.toString().trim();
                if (pecentage.length() > 0) {
                    // Dividing by 100 always gives a finite decimal, so BigDecimal.divide without
                    // a scale does not fail here.
                    if (new BigDecimal(pecentage).divide(new BigDecimal("100")).multiply(getSetingListDto.getProductPrice()).compareTo(new BigDecimal(0)) == 1) {
                        et_one_level_percentage_money.setText(new BigDecimal(pecentage).divide(new BigDecimal("100")).multiply(getSetingListDto.getProductPrice()) + "");
                        et_two_level_percentage_money.setText(new BigDecimal(pecentage).divide(new BigDecimal("100")).multiply(getSetingListDto.getProductPrice()) + "");
                    } else {
                        et_one_level_percentage_money.setText("");
                        et_two_level_percentage_money.setText("");
                    }
                }
            }
        });
    }
}
