/*
 * A screen for withdrawing either the shop balance or its deposit to a chosen transfer account,
 * gated by an SMS code and a payment password. The launch type in the bundle sets mType to 0 for
 * balance or 1 for deposit. init then starts three separate requests that fill sysConfDto,
 * minWithdrawalMoney and balance. The account arrives through onActivityResult. The commit click
 * checks all of these and the typed input, keeps the amount and arrival option, and opens
 * PayDialog. That dialog's commit callback sends the withdrawal with the password.
 */
package com.zallavan.business.activity.business.main.settlement;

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
import com.zallavan.business.api.SettleMentManageApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dialog.PayDialog;
import com.zallavan.business.dto.settlementmanager.GetShopFinancialInfoDto;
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
import com.library.activity.BasicActivity;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;

import java.math.BigDecimal;

/**
 * 转出
 */
public class TurnOutActivity extends BaseActivity {

    /**
     * Request code handed to AccountManageActivity.accountSelect and matched in onActivityResult
     * to read the chosen account.
     */
    public static final int ACCOUNT_REQUEST = 3000;
    /**
     * Launch codes stored under "type" in the bundle. onGetBundle maps 51 and 68 to mType 0 and
     * maps 17 and 34 to mType 1, so the public/private split is not kept in mType.
     */
    public static final int TYPE_PUBLIC_GUARANTEE = 17;// 公户提现保证金
    public static final int TYPE_PRIVATE_GUARANTEE = 34;// 私户提现保证金
    public static final int TYPE_PUBLIC_BALANCE = 51;// 公户提现余额
    public static final int TYPE_PRIVATE_BALANCE = 68;//私户提现余额

    @InjectView(R.id.hours_check)
    CheckBox hoursCheck;//按小时到账
    @InjectView(R.id.day_check)
    CheckBox dayCheck;//次日到账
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
    TextView user_phone;
    @InjectView(R.id.tv_getcode)
    EditText mGetCodeTv;
    //获取短信验证码
    @InjectView(R.id.btn_getcode)
    Button mGetCode;
    /**
     * Started only once the SMS code request succeeds.
     */
    private GetBtnCodeUtil mBtnCodeUtil;

    /**
     * Stays null until an account is returned from account selection. Commit refuses to proceed
     * while it is null.
     */
    private GetTransferAccountListDto accountDto = null;
    /**
     * Upper limit for the amount. It is set by assetsDetail from the deposit when mType is 1 and
     * from the balance when mType is 0.
     */
    private BigDecimal balance = null;
    /**
     * tempAmount and tempArrivalConf carry the validated values from the commit click to
     * payCallback.commit, which runs later when the dialog is confirmed.
     */
    private BigDecimal tempAmount = null;
    private String tempArrivalConf;
    private PayDialog payDialog;

    /**
     * Filled by getSysConf and minWithdrawalAmount. While either is null, commit shows an error
     * and finishes the screen.
     */
    private GetSysConfDto sysConfDto = null;
    private Double minWithdrawalMoney = null;

    //0余额1保证金
    private int mType = -1;

    /**
     * 打开公户提现保证金页面
     *
     * @param context
     */
    public static void publicGuarantee(BaseActivity context) {
        // Launches this screen with type 17, which onGetBundle turns into deposit mode, mType 1.
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_PUBLIC_GUARANTEE);
        context.startActivity(bundle, TurnOutActivity.class);
    }

    /**
     * 打开私户提现保证金页面
     *
     * @param context
     */
    public static void privateGuarantee(BasicActivity context) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_PRIVATE_GUARANTEE);
        context.startActivity(bundle, TurnOutActivity.class);
    }

    /**
     * 打开公户提现余额页面
     *
     * @param context
     */
    public static void publicBalance(BaseActivity context) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_PUBLIC_BALANCE);
        context.startActivity(bundle, TurnOutActivity.class);
    }

    /**
     * Launches this screen with type 68, which onGetBundle turns into balance mode, mType 0.
     */
    public static void privateBalance(BasicActivity context) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_PRIVATE_BALANCE);
        context.startActivity(bundle, TurnOutActivity.class);
    }

    /**
     * If the bundle is missing or holds an unknown type, mType stays -1. In that case assetsDetail
     * sets no balance, and commit rejects the withdrawal. For example, type 34 gives mType 1, so
     * the deposit becomes the limit.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            int type = bundle.getInt("type");
            if (type == 51) {
                mType = 0;
            } else if (type == 68) {
                mType = 0;
            } else if (type == 17) {
                mType = 1;
            } else if (type == 34) {
                mType = 1;
            }
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_turn_out;
    }

    @Override
    protected void init() {
        mBtnCodeUtil = new GetBtnCodeUtil(mGetCode, "#fa6e1a");
        // The phone shown here is the one later read for the SMS request. If no login mobile is
        // stored, it defaults to an empty string.
        user_phone.setText(Hawk.get("login_mobile", ""));
        outEdit.addTextChangedListener(textWatcher);
        payDialog = new PayDialog(context);
        payDialog.setCallback(payCallback);
        // The three requests are independent and may finish in any order. Commit checks each
        // result separately before allowing a withdrawal.
        getSysConf();
        minWithdrawalAmount();
        assetsDetail();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // The fee text does not depend on the typed amount. Balance mode (mType 0) shows a fee of
        // 2.0 formatted by to2Double, and any other mode shows 0.0.
        @Override
        public void afterTextChanged(Editable s) {
            if (mType == 0) {
                fee.setText(StringUtil.toString("手续费" + StringUtil.to2Double(2.0) + "元"));
            } else {
                fee.setText(StringUtil.toString("手续费" + StringUtil.to2Double(0.0) + "元"));
            }
        }
    };
    private String signature;
    private String phone;
    private String vcode;

    @Override
    @OnClick({R.id.hours_layout, R.id.day_layout, R.id.account_layout, R.id.commit,R.id.btn_getcode})
    public void onClick(View view) {
        String money;
        double amount;
        switch (view.getId()) {
            //获取短信验证码
            case R.id.btn_getcode:
                // The phone is taken from the displayed view, and its encoded form is sent as the
                // signature. If encoding throws, the stack trace is printed and the request still
                // goes out with signature's current value.
                phone = user_phone.getText().toString();
                Integer msgType = 2;
                try {
                    signature = Des3Util.encode(phone);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Http.http.createApi(CommonApi.class)
                        .msg(phone, msgType, signature, 1)
                        .enqueue(new CallBack<Object>() {
                            @Override
                            public void success(Object response) {
                                // The button countdown starts only on success. A failed request
                                // leaves the button as it was.
                                mBtnCodeUtil.start();
                            }

                            @Override
                            public void fail(int code) {

                            }
                        });
                break;
            // The two layouts act as a radio pair, so checking one option always unchecks the
            // other.
            case R.id.hours_layout:
                dayCheck.setChecked(false);
                hoursCheck.setChecked(true);
                break;
            case R.id.day_layout:
                dayCheck.setChecked(true);
                hoursCheck.setChecked(false);
                break;
            case R.id.account_layout:
                // The chosen account comes back in onActivityResult under ACCOUNT_REQUEST.
                AccountManageActivity.accountSelect(context, ACCOUNT_REQUEST);
                break;
            case R.id.commit:
                money = outEdit.getText().toString().trim();
                vcode = mGetCodeTv.getText().toString().trim();
                // A missing account or bad input only shows a message. Missing server data
                // (balance, config, minimum) or an unknown mode shows a message and closes the
                // screen.
                if (accountDto == null) {
                    showMessage("请选择提现账号");
                    break;
                }
                if (balance == null) {
                    showMessage("获取余额失败，请重新提交信息");
                    finish();
                    break;
                }
                if (sysConfDto == null) {
                    showMessage("获取手续费失败，请重新提交信息");
                    finish();
                    break;
                }
                if (minWithdrawalMoney == null) {
                    showMessage("获取最低提现金额失败，请重新提交信息");
                    finish();
                    break;
                }
                if (CheckUtil.isNull(money)) {
                    showMessage("请输入转出金额");
                    break;
                }
                // The SMS code must pass isVerificationCode with length 6 before the amount is
                // checked.
                if (!CheckUtil.isVerificationCode(vcode,6)) {
                    showMessage("验证码格式错误");
                    break;
                }
                // The amount must lie between the minimum and the balance. For example, with a
                // minimum of 100 and a balance of 500, typing 50 gives the minimum message, 600
                // gives the balance message, and 300 passes.
                amount = StringUtil.toDouble(money);
                if (amount < minWithdrawalMoney) {
                    showMessage("您的提现金额小于最低提现金额" + minWithdrawalMoney + "，请重新输入");
                    break;
                }
                if (amount > balance.doubleValue()) {
                    showMessage("您的提现金额大于余额，请重新输入");
                    break;
                }
                if (mType == -1) {
                    showMessage("支付错误，请重新提交");
                    finish();
                    break;
                }
                // "1" means next-day arrival and "0" means hourly arrival. If neither box is
                // checked, an empty string is sent.
                String arrivalConf = "";
                if (dayCheck.isChecked()) {
                    arrivalConf = "1";
                } else if (hoursCheck.isChecked()) {
                    arrivalConf = "0";
                }
                // The BigDecimal is built from the trimmed text rather than the parsed double, so
                // the typed digits are sent as they are.
                tempAmount = new BigDecimal(money);
                tempArrivalConf = arrivalConf;
                payDialog.show();
                break;
        }
    }

    private PayDialog.Callback payCallback = new PayDialog.Callback() {
        @Override
        public void commit() {
            // The password is checked locally first: it must not be empty and must be 6 to 16
            // alphanumeric characters. Only then is the request sent.
            String password = payDialog.getPassword();
            if (CheckUtil.isNull(password)) {
                showMessage("请输入密码");
            } else if (!CheckUtil.isAlphanumericRange(password, 6, 16)) {
                showMessage("密码限制6到16位，不能包含特殊字符");
            } else {
                // vcode is the value captured at the last commit click, not read again from the
                // input field.
                walletWithdraw(tempAmount, accountDto.getId(), tempArrivalConf, mType, password);
            }
        }

        @Override
        public void cancel() {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a successful result that carries an intent is handled. The account is read from the
        // "AccountDto" JSON extra, the tip is hidden, and the account card is filled in.
        if (resultCode == RESULT_OK && intent != null) {
            switch (requestCode) {
                case ACCOUNT_REQUEST:
                    accountDto = JsonUtil.fromJson(intent.getStringExtra("AccountDto"), GetTransferAccountListDto.class);
                    accountTip.setVisibility(View.GONE);
                    account.setVisibility(View.VISIBLE);
                    image.setImageResource(accountDto.getImageResource());
                    title.setText(accountDto.getAccountTitle());
                    content.setText(accountDto.getAccountContent());
                    break;
            }
        }
    }

    // 提现
    private void walletWithdraw(BigDecimal amount, int id, String arrivalConf, int type, String password) {
        showLoadingDialog();
        // Sends the token, amount, password, account id, mType, the stored login mobile, the SMS
        // code and the arrival option. On success the screen closes, and on failure only the
        // loading dialog is dismissed.
        Http.http.createApi(SettleMentManageApi.class).setShopTransfer(Hawk.get("user_token", ""), amount, password, id, type,Hawk.get("login_mobile", ""),vcode, arrivalConf).enqueue(new CallBack<Object>() {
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
     * Loads the withdrawable amount for the current mode. setRegion limits the input to 0 through
     * that amount, and the hint shows it; for example, a balance of 350.5 gives the hint
     * 本次最多转出350.5元.
     */
    private void assetsDetail() {
        showLoadingDialog();
        Http.http.createApi(SettleMentManageApi.class).getShopFinancialInfo(Hawk.get("user_token", "")).enqueue(new CallBack<GetShopFinancialInfoDto>() {
            @Override
            public void success(GetShopFinancialInfoDto response) {
                dismissLoadingDialog();
                if (mType == 1) {
                    balance = response.getDeposit();
                } else if (mType == 0) {
                    balance = response.getBalance();
                }
                NumberUtil.setRegion(outEdit, 0.0, balance.doubleValue());
                outEdit.setHint(StringUtil.toString("本次最多转出" + balance.doubleValue() + "元"));
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Stores the config response so commit can see it arrived. A failed request leaves sysConfDto
     * null.
     */
    private void getSysConf() {
        showLoadingDialog();
        Http.http.createApi(SettleMentManageApi.class).getSysConf(Hawk.get("user_token", "")).enqueue(new CallBack<GetSysConfDto>() {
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
     * Stores the server's minimum amount. If the request fails, minWithdrawalMoney stays null and
     * commit closes the screen.
     */
    private void minWithdrawalAmount() {
        showLoadingDialog();
        Http.http.createApi(SettleMentManageApi.class).minWithdrawalAmount(Hawk.get("user_token", "")).enqueue(new CallBack<MinWithdrawalAmountDto>() {
            @Override
            public void success(MinWithdrawalAmountDto response) {
                dismissLoadingDialog();
                minWithdrawalMoney = response.getMinWithdrawalAmount();
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }
}
