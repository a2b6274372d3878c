/*
 * Lets a merchant top up either the shop balance or the guarantee deposit, choosing among QR scan,
 * stored balance with a password, or a bank card. The launcher helpers put a type into the bundle,
 * and onGetBundle turns it into mType. init binds the card-payment plugin on older terminals and
 * loads the current balance. The user picks a method with onPayWayClick and submits with
 * toInClick, which routes to a scan screen, the password dialog, the plugin's card payment or an
 * external cashier app. Every route that succeeds calls setShopCharge, which posts the charge;
 * paySuccessAction then opens the success screen and closes this one. The fields money, payType,
 * mType and payPassword carry state between these steps.
 */
package com.zallavan.business.activity.business.main.settlement;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.zallavan.business.R;
import com.zallavan.business.activity.business.main.gather.AliWechatPayScanActivity;
import com.zallavan.business.api.SettleMentManageApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dialog.PayDialog;
import com.zallavan.business.dto.settlementmanager.GetShopFinancialInfoDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.pay.alipay.AlipayListener;
import com.zallavan.business.pay.alipay.AlipayModel;
import com.zallavan.business.utils.CommomUtil;
import com.zallavan.business.utils.EventBusConstants;
import com.library.activity.BasicActivity;
import com.library.dto.MessageEvent;
import com.library.utils.AppConstants;
import com.library.utils.CheckUtil;
import com.library.utils.KeyBoardUtils;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.dallanex.payplugin.DallaNex;
import com.dallanex.payplugin.bean.BankCardPayRequest;
import com.dallanex.payplugin.bean.BankCardPayResponse;
import com.dallanex.payplugin.callback.UMBankCardPayCallback;
import com.dallanex.payplugin.callback.UMBindCallBack;
import com.dallanex.payplugin.util.FastJsonUtils;
import com.dallanex.payplugin.util.DallaNexLog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 转入余额或保证金
 */
public class TurnInActivity extends BaseActivity {

    /**
     * Bundle markers read by onGetBundle; they are not the bizType values sent to the server.
     */
    private static final int BALANCE = 17;// 云店余额充值
    private static final int GUARANTEE = 34;// 保证金充值

    /**
     * Payment method codes kept in payType and sent unchanged as the payType argument of
     * setShopCharge.
     */
    private static final int PAY_WEHCAT = 1; // 微信支付
    private static final int PAY_ALIPAY = 2;// 支付宝
    private static final int PAY_UNION = 3; // 银联
    private static final int PAY_BALANCE = 4; // 余额

    @InjectView(R.id.money_in)
    EditText mMoneyIn;
    @InjectView(R.id.alipay_radio)
    ImageView mAlipayRadio;
    @InjectView(R.id.wechat_radio)
    ImageView mWechatRadio;
    @InjectView(R.id.union_pay_radio)
    ImageView mUnionPayRadio;
    @InjectView(R.id.balance_radio)
    ImageView mBalanceRadio;
    @InjectView(R.id.balance_text)
    TextView balanceText;
    @InjectView(R.id.balance_layout)
    LinearLayout balanceLayout;
    @InjectView(R.id.enough_balance)
    TextView mEnoughBalance;

    // 转账金额
    private BigDecimal amountMoney = new BigDecimal("0");
    private BigDecimal balance = new BigDecimal("0");

    /**
     * Stays -1 until a method is chosen, and toInClick refuses to proceed while it is -1.
     */
    private int payType = -1;// 支付方式
    /**
     * Set by onGetBundle to 0 for balance or 1 for guarantee, and sent as bizType. It stays -1 if
     * the bundle carried neither marker.
     */
    private int mType = -1;// 充值类型
    // 支付密码
    private String payPassword;
    // 输入的金额
    private String money;
    // 选中的
    private ImageView payRadio = null;
    private String rechargeBalanceMoney;

    /**
     * A result code of 1 is treated as success and goes straight to paySuccessAction, without
     * posting a charge through setShopCharge.
     */
    private AlipayListener alipayListener = new AlipayListener() {
        @Override
        public void onPayCallback(int code, AlipayModel orderInfo) {
            if (code == 1) {
                paySuccessAction();
            }
        }
    };

    /**
     * The amount is passed as a string and later placed in the amount field as a prefill, which
     * the user can still edit.
     */
    public static void rechargeBalance(BasicActivity context, String rechargeBalanceMoney) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", BALANCE);
        bundle.putString("rechargeBalanceMoney", rechargeBalanceMoney);
        context.startActivity(bundle, TurnInActivity.class);
    }

    public static void rechargeGuarantee(BasicActivity context) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", GUARANTEE);
        context.startActivity(bundle, TurnInActivity.class);
    }

    /**
     * This touches mMoneyIn and balanceLayout, so it relies on the views already being injected.
     * For the balance case the balance row is hidden, so only the external methods remain visible.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            int type = bundle.getInt("type", -1);
            if (type == BALANCE) {
                mType = 0;
                rechargeBalanceMoney = bundle.getString("rechargeBalanceMoney", "");
                mMoneyIn.setText(rechargeBalanceMoney);
                balanceLayout.setVisibility(View.GONE);
            } else if (type == GUARANTEE) {
                mType = 1;
                balanceLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_turn_in;
    }

    @Override
    protected void init() {
        if (mType == BALANCE) {
            balanceLayout.setVisibility(View.GONE);
        } else if (mType == GUARANTEE) {
            balanceLayout.setVisibility(View.VISIBLE);
        }

        // The dialog is built once per activity. Its commit callback is the only path that fills
        // payPassword.
        payDialog = new PayDialog(context);
        payDialog.setCallback(payCallback);
        payDialog.setPasswordHint("请输入支付密码");

        // The plugin is bound only on older terminals, and onDestroy unbinds it under the same
        // check. If binding fails, card payments there cannot work, which is why the user is told.
        if (CommomUtil.isOldPos()) {
            DallaNex.getInstance().debug(true);
            DallaNex.getInstance().bind(this, new UMBindCallBack() {
                public void bindException(Exception e) {
                    DallaNexLog.e("绑定失败！" + e.getMessage());
                    showMessage("银联支付绑定失败");
                }

                public void bindSuccess() {
                    DallaNexLog.e("绑定成功！");
                }

                public void bindDisconnected() {
                    DallaNexLog.e("\n断开绑定！");
                }
            });
        } else if (CommomUtil.isNewPos()) {

        }

        // Loads the balance that decides whether the balance method can be selected.
        assetsDetail();
    }

    /**
     * The previous selection's image is reset first, so only one radio ever shows as selected.
     * When the balance is zero, the selection is cleared and the method stays unchosen. For
     * example, if the balance failed to load, it stays at 0 and this branch runs.
     */
    public void onPayWayClick(View v) {
        if (null != payRadio) {
            payRadio.setImageResource(R.drawable.radio_box_normal);
        }

        switch (v.getId()) {
            case R.id.alipay_btn:
                // The scan screen reads this global prompt, so it must be set before
                // AliWechatPayScanActivity is opened.
                AppConstants.SCAN_TIPS = "将扫描框对准支付宝付款码即可支付";
                payRadio = mAlipayRadio;
                payType = PAY_ALIPAY;
                break;
            case R.id.wechat_btn:
                AppConstants.SCAN_TIPS = "将扫描框对准微信付款码即可支付";
                payRadio = mWechatRadio;
                payType = PAY_WEHCAT;
                break;
            case R.id.union_pay_btn:
                payRadio = mUnionPayRadio;
                payType = PAY_UNION;
                break;
            case R.id.balance_btn:
                if (balance.doubleValue() == 0) {
                    payRadio = null;
                    payType = -1;
                    showMessage("余额不足，请选择其他方式付款");
                    return;
                }
                payRadio = mBalanceRadio;
                payType = PAY_BALANCE;
                break;
        }
        // Runs after the switch has stored the new radio.
        payRadio.setImageResource(R.drawable.radio_box_selected);
    }

    public void openKeyBord(View v) {
        KeyBoardUtils.openKeybord(context, mMoneyIn);
    }

    public static final int REQUEST_SCAN_PRODUCT = 5000;
    // 银联支付
    public static final int REQ_CODE = 9452;
    private AlertDialog uionPayTipsDialog;
    private ImageView iv_nion_pay_tips;

    /**
     * Checks run in this order: method chosen, amount present, amount well-formed, then type
     * known. An unknown type closes the screen, because without a bizType the charge cannot be
     * posted. money is stored in a field here because the asynchronous result paths later rebuild
     * the amount from it.
     */
    public void toInClick(View v) {
        money = mMoneyIn.getText().toString().trim();
        if (payType == -1) {
            showMessage("请选择支付方式");
        } else if (CheckUtil.isNull(money)) {
            showMessage("请输入转入金额");
        } else if (!CheckUtil.checkIsGoal(money)) {
            showMessage("请输入正确的金额");
        } else if (mType == -1) {
            showMessage("支付错误，请重新提交");
            finish();
        } else {
            if (payType == PAY_ALIPAY || payType == PAY_WEHCAT) {
                AliWechatPayScanActivity.open(this, REQUEST_SCAN_PRODUCT);
            } else if (payType == PAY_BALANCE) {
                payDialog.show();
            } else {
                // A card payment goes through the in-process plugin on older terminals and through
                // an external cashier app on newer ones.
                if (CommomUtil.isOldPos()) {
                    showUionPayTipsDialog();

                    // Converts yuan to the integer cents the plugin expects. For example, "12.345"
                    // rounds half-up to 12.35, becomes 1235.00 after multiplying by 100, and
                    // intValue gives 1235.
                    BigDecimal scaledMoney = new BigDecimal(money);
                    scaledMoney = scaledMoney.setScale(2, BigDecimal.ROUND_HALF_UP);
                    scaledMoney = scaledMoney.multiply(new BigDecimal("100"));

                    BankCardPayRequest payRequest = new BankCardPayRequest();
                    payRequest.amount = "" + scaledMoney.intValue();
                    // The order id is a fixed prefix followed by the current time in the
                    // 15-character pattern of dateTimeFormat.
                    payRequest.orderId = "0113" + dateTimeFormat.format(new Date());
                    DallaNex.getInstance().cardPay(payRequest, new UMBankCardPayCallback() {
                        public void onPaySuccess(BankCardPayResponse response) {
                            if (uionPayTipsDialog != null && uionPayTipsDialog.isShowing()) {
                                uionPayTipsDialog.dismiss();
                            }
                            showMessage("支付成功");
                            // On a card payment, the charge is posted with an empty code and the
                            // amount re-parsed from money.
                            setShopCharge(new BigDecimal(money), payPassword, "", mType, payType);
                        }

                        public void onPayFail(BankCardPayResponse response) {
                            LogUtil.d("FastJsonUtils.toJson(response)" + FastJsonUtils.toJson(response));
                            if (uionPayTipsDialog != null && uionPayTipsDialog.isShowing()) {
                                uionPayTipsDialog.dismiss();
                            }

                            // This response code gets a prompt to swipe or tap the card instead of
                            // a plain failure message.
                            if (response.code == 60020007) {
                                showMessage("请刷卡或将银行卡放到POS机的感应区");
                            } else {
                                showMessage("支付失败");
                            }
                        }

                        public void onPayUnknown(BankCardPayResponse response) {
                            LogUtil.d("FastJsonUtils.toJson(response)" + FastJsonUtils.toJson(response));
                            if (uionPayTipsDialog != null && uionPayTipsDialog.isShowing()) {
                                uionPayTipsDialog.dismiss();
                            }
                            if (response.code == 60020007){
                                showMessage("请刷卡或将银行卡放到POS机的感应区");
                            }else {
                                showMessage("支付失败");
                            }
                        }

                        // Progress callbacks only update messages and never post the charge; the
                        // final outcome comes through the success, failure or unknown callbacks.
                        public void onProgressUpdate(BankCardPayResponse response) {
                            if (60020100 == response.code) {

                            } else if (60020107 == response.code) {
                                showMessage("请将银行卡放到POS机的感应区");
                            } else if (60020107 == response.code) {
                                if (uionPayTipsDialog != null && uionPayTipsDialog.isShowing()) {
                                    uionPayTipsDialog.dismiss();
                                }
                                showMessage("请输入密码");
                            } else if (60020105 == response.code) {
                                showMessage("正在发起支付");
                            }
                        }

                    });
                } else if (CommomUtil.isNewPos()) {
                    // Uses the current time in milliseconds as the order number for the external
                    // cashier. Unlike the plugin path, the amount is passed as the text the user
                    // typed, not converted to cents.
                    String orderNO = Long.toString(System.currentTimeMillis());
                    Intent intent = new Intent("cn.alvivan.poscashier");
                    intent.putExtra("amount", "" + money);
                    intent.putExtra("orderno", orderNO);
                    // The cashier's answer comes back in onActivityResult under REQ_CODE.
                    startActivityForResult(intent, REQ_CODE);
                } else {
                    showMessage("该机型不支持银联支付");
                }
            }
        }
    }

    /**
     * The dialog is built once and then reused, so later card payments only show it again.
     */
    private void showUionPayTipsDialog() {
        if (uionPayTipsDialog == null) {
            LinearLayout payDialogLayout = (LinearLayout) LayoutInflater.from(this).inflate(
                    R.layout.dialog_union_pay_tips, null);
            iv_nion_pay_tips = (ImageView) payDialogLayout.findViewById(R.id.iv_nion_pay_tips);
            Glide.with(this).load(R.drawable.union_pay_tips).into(iv_nion_pay_tips);

            uionPayTipsDialog = new AlertDialog.Builder(this, R.style.MyDialogTheme).create();
            // The dialog is shown before its window content is replaced. The custom layout
            // therefore overrides the one the dialog installs when it first shows.
            uionPayTipsDialog.show();
            Window payDialogLayoutWindow = uionPayTipsDialog.getWindow();
            payDialogLayoutWindow.setContentView(payDialogLayout);
            // The user cannot dismiss it by tapping outside; the card callbacks dismiss it when
            // the payment ends.
            uionPayTipsDialog.setCanceledOnTouchOutside(false);

            // Stretches the window to fill the screen so the tips image covers the whole display.
            WindowManager.LayoutParams wlp = payDialogLayoutWindow.getAttributes();
            wlp.gravity = Gravity.CENTER; // 中
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;

            payDialogLayoutWindow.setAttributes(wlp);
        } else {
            uionPayTipsDialog.show();
        }
    }

    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyMMddHHmmssSSS");

    // 输入密码dialog
    private PayDialog payDialog;
    /**
     * cancel does nothing, so closing the dialog leaves the selection and amount as they were.
     * commit only posts the charge when the password is 6 digits.
     */
    private PayDialog.Callback payCallback = new PayDialog.Callback() {
        @Override
        public void cancel() {
        }

        @Override
        public void commit() {
            payPassword = payDialog.getPassword();

            if (CheckUtil.isNull(payPassword)) {
                showMessage("请输入密码");
            } else if (!CheckUtil.isVerificationCode(payPassword, 6)) {
                showMessage("支付密码格式为6位数字");
            } else {
                setShopCharge(new BigDecimal(money), payPassword, "", mType, payType);
            }
        }
    };

    /**
     * 用户资产
     */
    private void assetsDetail() {
        // The user token is read from Hawk under "user_token"; an empty string is sent when none
        // is stored.
        showLoadingDialog();
        Http.http.createApi(SettleMentManageApi.class).getShopFinancialInfo(Hawk.get("user_token", ""))
                .enqueue(new CallBack<GetShopFinancialInfoDto>() {
                    @Override
                    public void success(GetShopFinancialInfoDto response) {
                        dismissLoadingDialog();
                        // The balance is kept as a BigDecimal for later checks but displayed
                        // through doubleValue.
                        balance = response.getBalance();
                        balanceText.setText(StringUtil.toString("￥" + response.getBalance().doubleValue()));

                        // With a zero balance, the radio is hidden and the shortage text shown.
                        // onPayWayClick also refuses this method.
                        if (balance.doubleValue() == 0) {
                            mEnoughBalance.setVisibility(View.VISIBLE);
                            mBalanceRadio.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void fail(int code) {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 用户保证金转入
     *
     * @param amount  充值金额
     * @param payType 支付类型
     */
    private void setShopCharge(final BigDecimal amount, String payPassword, String code, int bizType, int payType) {
        showLoadingDialog();
        Http.http.createApi(SettleMentManageApi.class)
                .setShopCharge(Hawk.get("user_token", ""), "" + amount, payPassword, code, bizType, payType)
                .enqueue(new CallBack<Object>() {
                    @Override
                    public void success(Object response) {
                        dismissLoadingDialog();
                        // Records the charged amount before paySuccessAction reads it for the
                        // success screen.
                        amountMoney = amount;
                        paySuccessAction();
                    }

                    @Override
                    public void fail(int code) {
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // A WeChat success event delivered through the event bus closes the flow the same way as a
        // posted charge.
        if (event.getEventCode() == EventBusConstants.WECHAT_PAY_SUCCESS) {
            paySuccessAction();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled scan or cashier leaves the
        // screen unchanged. Both cases depend on money having been set by toInClick before launch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 扫码转账
                case REQUEST_SCAN_PRODUCT:
                    String result = data.getStringExtra("result");
                    // The scanned code is forwarded as the code argument so the server can collect
                    // the QR payment.
                    setShopCharge(new BigDecimal(money), payPassword, result, mType, payType);

                    break;
                // 银联支付
                case REQ_CODE:
                    String success = data.getStringExtra("success");
                    // Only the exact string "true" counts as success; anything else, including a
                    // missing extra, posts nothing.
                    if ("true".equals(success)) {
                        showMessage("支付成功");
                        setShopCharge(new BigDecimal(money), payPassword, "", mType, payType);
                    }
                    break;
            }
        }
    }

    //支付成功后的操作
    private void paySuccessAction() {
        if (null != amountMoney) {
            PaySuccessActivity.open(context, amountMoney);
        }
        finishSimple();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same terminal check as in init, so stopping the card search and unbinding happen
        // only where binding was done.
        if (CommomUtil.isOldPos()) {
            try {
                DallaNex.getInstance().stopSearchCard(null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            DallaNex.getInstance().unBind();
        } else if (CommomUtil.isNewPos()) {

        }
    }
}
