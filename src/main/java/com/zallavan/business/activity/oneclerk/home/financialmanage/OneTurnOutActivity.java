/*
 * Lets a clerk withdraw part of a balance to a chosen account after entering an amount, an SMS
 * code and a pay password. On start it reads the withdrawable balance from the bundle, and init
 * queues two requests whose replies fill in the fee configuration and the minimum amount. commit
 * refuses to go on until these, the balance and a selected account are present. Picking an account
 * goes out to AccountManageOneActivity and comes back through onActivityResult. A valid commit
 * stores the amount and arrival mode, then opens PayDialog, whose commit callback sends the
 * withdrawal with those stored values.
 */
package com.zallavan.business.activity.oneclerk.home.financialmanage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.api.CommonApi;
import com.zallavan.business.api.OneClerkApi;
import com.zallavan.business.api.SettleMentManageApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dialog.PayDialog;
import com.zallavan.business.dto.settlementmanager.GetSysConfDto;
import com.zallavan.business.dto.settlementmanager.GetTransferAccountListDto;
import com.zallavan.business.dto.settlementmanager.MinWithdrawalAmountDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.JsonUtil;
import com.zallavan.business.utils.Des3Util;
import com.zallavan.business.utils.GetBtnCodeUtil;
import com.zallavan.business.utils.NumberUtil;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;

import java.math.BigDecimal;

public class OneTurnOutActivity extends BaseActivity {

    /**
     * Request code passed when opening the account picker and matched in onActivityResult, so the
     * returned intent is known to carry an account.
     */
    public final static int ACCOUNT_REQUEST = 3000;

    @InjectView(R.id.hour_check)
    CheckBox hoursCheck;
    @InjectView(R.id.day_check)
    CheckBox dayCheck;
    @InjectView(R.id.out_edit)
    EditText outEdit;
    @InjectView(R.id.account_logo)
    ImageView image;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.content)
    TextView content;
    @InjectView(R.id.account_tip)
    TextView accountTip;
    @InjectView(R.id.account)
    FrameLayout account;
    @InjectView(R.id.fee)
    TextView fee;
    @InjectView(R.id.user_phone)
    TextView UserPhone;
    @InjectView(R.id.tv_getcode)
    EditText mGetCodeTv;
    @InjectView(R.id.btn_getcode)
    Button mGetCode;

    /**
     * Selected withdrawal account; it stays null until the picker returns, and commit requires it.
     */
    private GetTransferAccountListDto accountDto = null;

    private PayDialog payDialog;
    /**
     * Amount and arrival mode are captured by the commit click and read later by the pay dialog
     * callback, so the request carries the values that passed validation.
     */
    private String tempArrivalConf;
    /**
     * Withdrawable balance parsed from the bundle; it bounds the input range and caps the entered
     * amount at commit.
     */
    private BigDecimal balance = null;

    private BigDecimal tempAmount = null;

    private GetBtnCodeUtil mBtnCodeUtil;
    private String phone;
    /**
     * Code typed by the user, saved at commit and sent with the withdrawal.
     */
    private String vcode;
    /**
     * Encoded phone number sent along with the SMS code request; if encoding throws, the previous
     * value (initially null) is sent.
     */
    private String signature;

    /**
     * Both are filled by the init requests and stay null if a request fails, which makes commit
     * close the screen.
     */
    private GetSysConfDto sysConfDto = null;
    private Double minWithdrawalMoney = null;

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (null != bundle) {
            String turnoutMoney = bundle.getString("turnout_money_one", "");
            // Example: a "turnout_money_one" of "150.5" sets the balance, passes 0.0 and 150.5 to
            // NumberUtil.setRegion and shows 150.5 in the hint.
            balance = new BigDecimal(turnoutMoney);

            NumberUtil.setRegion(outEdit, 0.0, balance.doubleValue());
            outEdit.setHint(StringUtil.toString("本次最多转出" + balance.doubleValue() + "元"));
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_turn_out_one;
    }

    @Override
    protected void init() {
        // Every edit of the amount refreshes the fee label through textWatcher.
        outEdit.addTextChangedListener(textWatcher);
        payDialog = new PayDialog(context);
        payDialog.setCallback(payCallback);

        hoursCheck.setChecked(false);

        // The phone number shown here, and later read for the SMS request, comes from the stored
        // login mobile, defaulting to empty.
        UserPhone.setText(Hawk.get("login_mobile", ""));
        mBtnCodeUtil = new GetBtnCodeUtil(mGetCode, "#fa6e1a");

        // Both requests are queued at once; each shows and dismisses the loading dialog on its
        // own.
        getSysConf();
        minWithdrawalAmount();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The label is built from the constant 2.0 formatted by to2Double, so the same text
            // appears whatever amount is typed.
            fee.setText(StringUtil.toString("手续费" + StringUtil.to2Double(2.0) + "元"));
        }
    };

    @OnClick({R.id.btn_getcode, R.id.account_layout, R.id.commit, R.id.hour_layout, R.id.day_layout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                // Checks run in a fixed order. A missing account only warns; a missing balance,
                // fee config or minimum closes the screen. Then come the amount's presence, the
                // minimum, the maximum and a six-character code format.
                String money = outEdit.getText().toString().trim();
                vcode = mGetCodeTv.getText().toString().trim();

                if (accountDto == null) {
                    showMessage("请选择提现账号");
                    return;
                }

                if (balance == null) {
                    showMessage("获取余额失败，请重新提交信息");
                    finish();
                    return;
                }

                if (sysConfDto == null) {
                    showMessage("获取手续费失败，请重新提交信息");
                    finish();
                    return;
                }

                if (minWithdrawalMoney == null) {
                    showMessage("获取最低提现金额失败，请重新提交信息");
                    finish();
                    return;
                }

                if (CheckUtil.isNull(money)) {
                    showMessage("请输入转出金额");
                    return;
                }

                // Example: with a minimum of 10 and a balance of 150.5, 5 is rejected as too
                // small, 200 as too large, and 50 goes on to the code check.
                double withdraw = StringUtil.toDouble(money);
                if (withdraw < minWithdrawalMoney) {
                    showMessage("您的提现金额小于最低提现金额" + minWithdrawalMoney + "元，请重新输入");
                    return;
                }

                if (withdraw > balance.doubleValue()) {
                    showMessage("您的提现金额大于余额，请重新输入");
                    return;
                }

                if (!CheckUtil.isVerificationCode(vcode, 6)) {
                    showMessage("验证码格式错误");
                    return;
                }

                // The day box wins when both are ticked and gives "1"; the hour box alone gives
                // "0"; with neither ticked the string stays empty.
                String arrivalConf = "";
                if (dayCheck.isChecked()) {
                    arrivalConf = "1";
                } else if (hoursCheck.isChecked()) {
                    arrivalConf = "0";
                }

                // new BigDecimal keeps the typed text exactly, while the checks above compared
                // doubles.
                tempAmount = new BigDecimal(money);
                tempArrivalConf = arrivalConf;

                payDialog.show();
                break;

            case R.id.account_layout:
                // The picker's answer comes back in onActivityResult under ACCOUNT_REQUEST.
                AccountManageOneActivity.accountSelect(context, ACCOUNT_REQUEST);
                break;

            case R.id.hour_layout:
                hoursCheck.setChecked(!hoursCheck.isChecked());
                break;

            case R.id.day_layout:
                // Toggles the day box, the same effect the hour row gets in one line.
                if (dayCheck.isChecked()) {
                    dayCheck.setChecked(false);
                } else {
                    dayCheck.setChecked(true);
                }
                break;

            case R.id.btn_getcode:
                phone = UserPhone.getText().toString();
                // Message type 2 and the trailing 1 are passed to CommonApi.msg as they stand.
                Integer msgType = 2;
                try {
                    signature = Des3Util.encode(phone);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only a successful reply starts the countdown on the button; a failure leaves the
                // button as it was, so the user can tap again.
                Http.http.createApi(CommonApi.class).msg(phone, msgType, signature, 1).enqueue(new CallBack<Object>() {
                    @Override
                    public void success(Object response) {
                        mBtnCodeUtil.start();
                    }


                    @Override
                    public void fail(int code) {
                    }
                });
                break;
        }
    }

    private PayDialog.Callback payCallback = new PayDialog.Callback() {
        @Override
        public void commit() {
            // The password must be non-empty and 6 to 16 alphanumeric characters before the
            // withdrawal is sent.
            String password = payDialog.getPassword();

            if (CheckUtil.isNull(password)) {
                showMessage("请输入密码");
            } else if (!CheckUtil.isAlphanumericRange(password, 6, 16)) {
                showMessage("密码限制6到16位，不能包含特殊字符");
            } else {
                // Sends the amount and arrival mode saved by the last commit click that passed
                // validation.
                walletWithdraw(tempAmount, accountDto.getId(), tempArrivalConf, password);
            }
        }

        @Override
        public void cancel() {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or data-less results are ignored, keeping any account chosen earlier.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case ACCOUNT_REQUEST:
                    // The picker returns the account as JSON under "AccountDto". It is parsed
                    // back, and the placeholder tip is hidden in favour of the account card.
                    accountDto = JsonUtil.fromJson(data.getStringExtra("AccountDto"), GetTransferAccountListDto.class);

                    accountTip.setVisibility(View.GONE);
                    account.setVisibility(View.VISIBLE);

                    image.setImageResource(accountDto.getImageResource());
                    title.setText(accountDto.getAccountTitle());
                    content.setText(accountDto.getAccountContent());
                    break;
            }
        }
    }

    /**
     * 提现
     *
     * @param amount      金额
     * @param accountId   选中的账号id
     * @param arrivalConf 提现方式 为1 是T+1提现到账， 否则当天提现到账
     * @param password    密码
     */
    private void walletWithdraw(BigDecimal amount, int accountId, String arrivalConf, String password) {
        // Sends the token, amount, password, account id, login mobile, saved code and arrival
        // mode. Success closes the screen; failure only hides the loading dialog, so the user can
        // retry from the dialog.
        showLoadingDialog();
        Http.http.createApi(OneClerkApi.class)
                .setAssetsTransfer(Hawk.get("user_token", ""),
                        amount,
                        password,
                        accountId,
                        Hawk.get("login_mobile", ""),
                        vcode,
                        arrivalConf)
                .enqueue(new CallBack<Object>() {
                    @Override
                    public void success(Object response) {
                        dismissLoadingDialog();
                        showMessage("提现成功，将会在次日24时前到账");
                        finish();
                    }

                    @Override
                    public void fail(int code) {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 获取手续费配置
     */
    private void getSysConf() {
        // Stores the fee configuration; commit only checks that it is present.
        showLoadingDialog();
        Http.http.createApi(SettleMentManageApi.class)
                .getSysConf(Hawk.get("user_token", "")).enqueue(new CallBack<GetSysConfDto>() {
            @Override
            public void success(GetSysConfDto response) {
                dismissLoadingDialog();
                sysConfDto = response;
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 最小提现金额
     */
    private void minWithdrawalAmount() {
        showLoadingDialog();
        Http.http.createApi(SettleMentManageApi.class)
                .minWithdrawalAmount(Hawk.get("user_token", "")).enqueue(new CallBack<MinWithdrawalAmountDto>() {
            @Override
            public void success(MinWithdrawalAmountDto response) {
                dismissLoadingDialog();
                // Stays null until this reply arrives, and commit closes the screen while it is
                // null.
                minWithdrawalMoney = response.getMinWithdrawalAmount();
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }
}
