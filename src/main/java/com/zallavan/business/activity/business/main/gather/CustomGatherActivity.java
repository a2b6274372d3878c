/*
 * Screen for taking a custom payment: the cashier enters an amount, an optional account and a
 * remark, then picks a payment method from a bottom sheet. Each method sets payType and transType
 * and then scans a payment code, launches an external cashier app by intent, or runs a card
 * payment through the payment plugin after a server pre-registration call. Every successful path
 * ends in submitCustomPayment, which posts the order to the server and then prints a receipt,
 * opens ByTimePayActivity for payType 6, or opens PaySuccessActivity. Results arrive
 * asynchronously through plugin callbacks or onActivityResult, so orderId, payMoney, payType,
 * transType and cardNo are shared fields read long after they were set. init must run first: it
 * creates the API, generates orderId and binds the plugin on old devices, and onDestroy unbinds
 * it.
 */
package com.zallavan.business.activity.business.main.gather;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zallavan.business.R;
import com.zallavan.business.activity.business.MainActivity;
import com.zallavan.business.api.GatherApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.CommomUtil;
import com.zallavan.business.utils.ToastUtils;
import com.library.utils.AppConstants;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.dallanex.payplugin.DallaNex;
import com.dallanex.payplugin.bean.BankCardPayRequest;
import com.dallanex.payplugin.bean.BankCardPayResponse;
import com.dallanex.payplugin.callback.BasePrintCallback;
import com.dallanex.payplugin.callback.UMBankCardPayCallback;
import com.dallanex.payplugin.callback.UMBindCallBack;
import com.dallanex.payplugin.handle.PrintUtils;
import com.dallanex.payplugin.util.FastJsonUtils;
import com.dallanex.payplugin.util.DallaNexLog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomGatherActivity extends BaseActivity {
    /**
     * Request code given to AliWechatPayScanActivity; onActivityResult matches it to read the
     * scanned code and hand it to submitCustomPayment.
     */
    public static final int REQUEST_SCAN_PRODUCT = 5000;
    /**
     * Request code for the external cashier intent; its result carries a "success" extra checked
     * in onActivityResult.
     */
    public static final int REQ_CODE = 9452;
    /**
     * Set in init and cleared in onDestroy only while it still points at this object, so
     * destroying an older screen cannot clear a newer one's reference.
     */
    public static CustomGatherActivity instance;

    @InjectView(R.id.tv_order_number)
    TextView tv_order_number;//订单编号
    @InjectView(R.id.et_assistant_number)
    EditText et_assistant_number;//返款助手账号
    @InjectView(R.id.et_pay_money)
    EditText et_pay_money;//金额
    @InjectView(R.id.et_remark)
    EditText et_remark;//备注
    @InjectView(R.id.tv_confirm)
    TextView tv_confirm;//确定按钮

    private String orderId;//订单编号
    private String userAccount;//公众号或会员号
    /**
     * Parsed from the amount field in showPayDialog and the card button; used for the
     * pre-registration call, the cent conversion, cashier intents and receipts, while
     * submitCustomPayment sends the field's raw text instead.
     */
    private BigDecimal payMoney = new BigDecimal("0");//实收款
    /**
     * Set by the sheet buttons: 1 and 2 for the two scan buttons, 3 for both card and union-scan,
     * 4 for cash, 5 for the new-device cashier branch, 6 for by-time. submitCustomPayment branches
     * on 6 and 3.
     */
    private int payType;//支付类型
    private AlertDialog payDialog;
    private TextView tv_cancel;

    private AlertDialog uionPayTipsDialog;
    private ImageView iv_pay_union_swing;
    private ImageView iv_pay_bytime;
    private ImageView iv_pay_wechat;
    private ImageView iv_pay_alipay;
    private ImageView iv_pay_money;
    private ImageView iv_pay_union_scan;

    private GatherApi gatherApi = null;// 收单api

    //易刷绑定状态
    private boolean HsConnected = false;
    private String imagePATH;
    /**
     * space and fontType are handed with imagePATH to the plugin print call as layout parameters.
     */
    private int space = 4;//打印参数
    private String fontType = "simsun.ttc";

    /**
     * Used only to build a fresh plugin order id for each card payment.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyMMddHHmmssSSS");
    public BankCardPayResponse bankCardPayResponse;

    private ImageView iv_nion_pay_tips;
    
    /**
     * Filled from the successful card response; stays empty for other methods, and printContent
     * prints it as the card number.
     */
    private String cardNo = "";//交易卡号
    /**
     * Label printed on receipts; each branch sets it before submitCustomPayment, and by-time and
     * union-scan leave whatever an earlier attempt set.
     */
    private String transType = "";//交易类型

    @Override
    protected void onGetBundle(Bundle data) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bussiness_custom_gather;
    }

    @Override
    protected void init() {
        // Static reference assigned before anything else so other classes can reach this screen
        // while it is alive.
        instance = this;

        // The API must exist before any click, since every payment path calls gatherApi.
        gatherApi = Http.http.createApi(GatherApi.class);
        // Limits the amount field to 0..1000000 and at most three decimals, and recolours the
        // confirm button as the field empties or fills.
        setRegion(et_pay_money, 0, 1000000, tv_confirm);

        // Order id is "O" plus a 15-digit yyMMddHHmmssSSS stamp, created once per screen, so
        // retries after a failed submit reuse the same id.
        orderId = "O" + new SimpleDateFormat("yyMMddHHmmssSSS").format(new Date());
        tv_order_number.setText("订单编号：" + orderId);

        // Only old devices bind the payment plugin; the bind callbacks flip HsConnected, which
        // print checks before printing.
        if (CommomUtil.isOldPos()) {
            //易刷绑定接口示例
            DallaNex.getInstance().debug(true);//打开debug模式
            DallaNex.getInstance().bind(this, new UMBindCallBack() {

                @Override
                public void bindException(Exception e) {
                    DallaNexLog.e("绑定失败！" + e.getMessage());
                    showMessage("银联支付绑定失败");
                }

                @Override
                public void bindSuccess() {
                    DallaNexLog.e("绑定成功！");
                    HsConnected = true;
                }

                @Override
                public void bindDisconnected() {
                    DallaNexLog.e("\n断开绑定！");
                    HsConnected = false;
                }
            });

        } else if (CommomUtil.isNewPos()){

        }

    }

    @OnClick(R.id.tv_confirm)
    void click(View view){
        // Only tv_confirm is wired here, so the switch has a single case.
        switch (view.getId()){
            case R.id.tv_confirm://点击按钮
                // Blank amount: nothing happens and no message is shown.
                if (StringUtil.isEmpty(et_pay_money.getText().toString().trim())) {
                    return;
                }

                // When an account is typed, the server must accept it before the payment sheet
                // opens; on failure the loading dialog closes and the sheet never appears.
                if (!StringUtil.isEmpty(et_assistant_number.getText().toString().trim())) {// 若帐号被填写时，验证帐号是否存在
                    showLoadingDialog();//显示加载框
                    gatherApi.checkAssest(Hawk.get("user_token", ""),et_assistant_number.getText().toString().trim())
                            .enqueue(new CallBack<Object>() {
                                @Override
                                public void success(Object response) {
                                    dismissLoadingDialog();//取消加载框
                                    showPayDialog();
                                }

                                @Override
                                public void fail(int code) {
                                    dismissLoadingDialog();//取消加载框
                                }
                            });
                } else {// 若帐号未填写时
                    showPayDialog();
                }
                break;
        }
    }
    
    //显示支付方式
    private void showPayDialog(){
        // Re-read on every confirm so a reused dialog works with the current amount; the empty
        // case was already rejected in click.
        payMoney = new BigDecimal(et_pay_money.getText().toString().trim());

        // The sheet and its listeners are built once and reused; the listeners read shared fields
        // at tap time, not values captured here.
        if(payDialog == null){
            LinearLayout payDialogLayout  = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_bytime_pay_way, null);

            iv_pay_bytime = (ImageView) payDialogLayout.findViewById(R.id.iv_pay_bytime);
            iv_pay_wechat = (ImageView) payDialogLayout.findViewById(R.id.iv_pay_wechat);
            iv_pay_union_swing = (ImageView) payDialogLayout.findViewById(R.id.iv_pay_union_swing);
            iv_pay_money = (ImageView) payDialogLayout.findViewById(R.id.iv_pay_money);
            iv_pay_alipay = (ImageView) payDialogLayout.findViewById(R.id.iv_pay_alipay);
            iv_pay_union_scan = (ImageView) payDialogLayout.findViewById(R.id.iv_pay_union_scan);
            tv_cancel = (TextView) payDialogLayout.findViewById(R.id.tv_cancel);

            iv_pay_alipay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // New devices hand the payment to the external cashier app; older devices scan
                    // the customer's code with the camera.
                    payDialog.dismiss();
                    if (CommomUtil.isNewPos()) {
                        payType = 5;
                        transType = "支付宝支付";
                        // The cashier gets its own millisecond-timestamp order number, separate
                        // from orderId, which is still what the server receives.
                        String orderNO =  Long.toString(System.currentTimeMillis());

                        // Amount is sent as the decimal string, e.g. "12.5"; the result returns to
                        // onActivityResult under REQ_CODE.
                        Intent intent = new Intent("cn.alvivan.poscashier");
                        intent.putExtra("amount",""+ payMoney.toString());
                        intent.putExtra("orderno",orderNO);

                        intent.putExtra("paytype","1004");

                        CustomGatherActivity.this.startActivityForResult(intent, REQ_CODE);
                    } else {
                        payType = 2;//支付宝支付
                        transType = "支付宝支付";
                        AppConstants.SCAN_TIPS = "将扫描框对准支付宝付款码即可收款";
                        // Without camera permission this tap only asks for it and the scanner does
                        // not open; the scanner returns to REQUEST_SCAN_PRODUCT.
                        if (ContextCompat.checkSelfPermission(context,//判断当前版本是否有权限,选择未授权时请求授权
                                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA}, 1);
                        } else {
                            AliWechatPayScanActivity.open(CustomGatherActivity.this, REQUEST_SCAN_PRODUCT);
                        }
                    }
                }
            });

            iv_pay_wechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payDialog.dismiss();
                    // Same camera flow as the old-device branch above, with a different payType,
                    // label and scan hint.
                    payType = 1;
                    transType = "微信支付";
                    AppConstants.SCAN_TIPS = "将扫描框对准微信付款码即可收款";
                    if (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA}, 1);
                    } else {
                        AliWechatPayScanActivity.open(CustomGatherActivity.this, REQUEST_SCAN_PRODUCT);
                    }
                }
            });

            iv_pay_union_swing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payDialog.dismiss();
                    payType = 3;
                    // Re-parses the amount so the card flow uses the field's current value.
                    payMoney = new BigDecimal(et_pay_money.getText().toString().trim());
                    // An empty string is sent to pre-registration here, whereas
                    // submitCustomPayment sends null for a blank account.
                    if (StringUtil.isEmpty(et_assistant_number.getText().toString().trim())) {
                        userAccount = "";
                    } else {
                        userAccount = et_assistant_number.getText().toString().trim();
                    }

                    showLoadingDialog();//显示加载框
                    // The server records the order before any card is read; only on success does
                    // the device-specific payment start, and on failure a toast shows the error
                    // code.
                    gatherApi.beforeCustomPayment(Hawk.get("user_token", ""), orderId, payMoney, userAccount, payType)
                            .enqueue(new CallBack<Object>() {
                                @Override
                                public void success(Object response) {
                                    dismissLoadingDialog();//取消加载框
                                    if (CommomUtil.isOldPos()) {
                                        // The full-screen tips dialog stays up until one of the
                                        // card callbacks dismisses it.
                                        showUionPayTipsDialog();

                                        // The plugin takes whole cents: 12.345 becomes 1234.5, and
                                        // HALF_UP rounding turns that into "1235".
                                        BigDecimal finalMoney = payMoney.multiply(new BigDecimal("100"));

                                        //易刷支付接口示例
                                        BankCardPayRequest payRequest = new BankCardPayRequest();
                                        payRequest.amount = finalMoney.setScale(0, RoundingMode.HALF_UP).intValue() + "";//支付金额（分）
                                        // A new plugin order id per attempt, built from a fixed
                                        // prefix and the current timestamp, independent of
                                        // orderId.
                                        payRequest.orderId = "0113" + dateTimeFormat.format(new Date());//每次调用接口更换订单号

                                        //易刷支付结果回调
                                        DallaNex.getInstance().cardPay(payRequest, new UMBankCardPayCallback() {//第二个参数就是返回结果回调了，凭返回参数来更新显示UI或者其他操作
                                            @Override
                                            public void onPaySuccess(BankCardPayResponse bankCardPayResponse) {
                                                //支付成功

                                                if (uionPayTipsDialog != null && uionPayTipsDialog.isShowing()) {
                                                    uionPayTipsDialog.dismiss();
                                                }
                                                showMessage("支付成功");
                                                CustomGatherActivity.this.bankCardPayResponse = bankCardPayResponse;
                                                cardNo = bankCardPayResponse.account;

                                                transType = "银联支付";
                                                submitCustomPayment("");

                                            }

                                            @Override
                                            public void onPayFail(BankCardPayResponse bankCardPayResponse) {
                                                //支付失败
                                                LogUtil.d("FastJsonUtils.toJson(response)" + FastJsonUtils.toJson(bankCardPayResponse));
                                                if (uionPayTipsDialog != null && uionPayTipsDialog.isShowing()) {
                                                    uionPayTipsDialog.dismiss();
                                                }

                                                // The one code checked here gets the card prompt;
                                                // every other code gets the plain failure message.
                                                if (bankCardPayResponse.code == 60020007) {
                                                    showMessage("请刷卡或将银行卡放到POS机的感应区");
                                                } else {
                                                    showMessage("支付失败");
                                                }
                                            }

                                            @Override
                                            public void onPayUnknown(BankCardPayResponse bankCardPayResponse) {
                                                //支付结果未知
                                                LogUtil.d("FastJsonUtils.toJson(response)" + FastJsonUtils.toJson(bankCardPayResponse));

                                                if (uionPayTipsDialog != null && uionPayTipsDialog.isShowing()) {
                                                    uionPayTipsDialog.dismiss();
                                                }

                                                if (bankCardPayResponse.code == 60020007) {
                                                    showMessage("请刷卡或将银行卡放到POS机的感应区");
                                                } else {
                                                    showMessage("支付失败");
                                                }
                                            }

                                            @Override
                                            public void onProgressUpdate(BankCardPayResponse bankCardPayResponse) {
                                                if (60020100 != bankCardPayResponse.code) {
                                                    if (60020107 == bankCardPayResponse.code) {
                                                        showMessage("请刷卡或将银行卡放到POS机的感应区");
                                                    } else if (60020107 == bankCardPayResponse.code) {
                                                        if (uionPayTipsDialog != null && uionPayTipsDialog.isShowing()) {
                                                            uionPayTipsDialog.dismiss();
                                                        }
                                                        showMessage("请输入密码");
                                                    } else if (60020105 == bankCardPayResponse.code) {//正在发起支付
                                                        showMessage("正在发起支付");
                                                    }
                                                }
                                            }
                                        });
                                    } else if (CommomUtil.isNewPos()) {
                                        // New devices take the card payment through the cashier
                                        // app with the same amount extra; success returns through
                                        // REQ_CODE.
                                        String orderNO =  Long.toString(System.currentTimeMillis());
                                        Intent intent = new Intent("cn.alvivan.poscashier");
                                        intent.putExtra("amount",""+ payMoney.toString());
                                        intent.putExtra("orderno",orderNO);
                                        intent.putExtra("paytype","1006");

                                        CustomGatherActivity.this.startActivityForResult(intent, REQ_CODE);
                                    } else {
                                        // Devices that are neither old nor new get only a message,
                                        // although the server pre-registration has already
                                        // succeeded.
                                        showMessage("该机型不支持银联支付");
                                    }
                                }

                                @Override
                                public void fail(int code) {
                                    dismissLoadingDialog();//取消加载框
                                    ToastUtils.showToast(context,code);
                                }
                            });
                }
            });

            // Cash uses payMoney from showPayDialog without re-reading the field, pre-registers,
            // then submits directly with no device step.
            iv_pay_money.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payDialog.dismiss();
                    payType = 4;
                    if (StringUtil.isEmpty(et_assistant_number.getText().toString().trim())) {
                        userAccount = "";
                    } else {
                        userAccount = et_assistant_number.getText().toString().trim();
                    }

                    showLoadingDialog();//显示加载框
                    gatherApi.beforeCustomPayment(Hawk.get("user_token", ""), orderId, payMoney, userAccount, payType)
                            .enqueue(new CallBack<Object>() {
                                @Override
                                public void success(Object response) {
                                    dismissLoadingDialog();//取消加载框
                                    transType = "现金支付";
                                    submitCustomPayment("");
                                }

                                @Override
                                public void fail(int code) {
                                    dismissLoadingDialog();//取消加载框
                                    ToastUtils.showToast(context,code);
                                }
                            });

                }
            });



            // By-time skips pre-registration and submits at once; the success branch for payType 6
            // opens ByTimePayActivity instead of printing.
            iv_pay_bytime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payDialog.dismiss();
                    payType = 6;
                    submitCustomPayment("");
                }
            });

            // Shares payType 3 with card payments, so after the cashier reports success
            // submitCustomPayment prints no text receipt on new devices.
            iv_pay_union_scan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payDialog.dismiss();
                    payType = 3;//银联
                    if (CommomUtil.isNewPos()) {
                        String orderNO =  Long.toString(System.currentTimeMillis());

                        Intent intent = new Intent("cn.alvivan.poscashier");
                        intent.putExtra("amount",""+ payMoney.toString());
                        intent.putExtra("orderno",orderNO);

                        intent.putExtra("paytype","1010");

                        CustomGatherActivity.this.startActivityForResult(intent, REQ_CODE);
                    } else {
                        showMessage("该机型不支持此功能");
                    }
                }
            });


            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payDialog.dismiss();
                }
            });

            // The dialog is shown before its window content and attributes are set; the sheet is
            // bottom-aligned, full width and wraps its height.
            payDialog = new AlertDialog.Builder(this, R.style.MyDialogTheme).create();
            payDialog.show();
            Window payDialogLayoutWindow = payDialog.getWindow();
            payDialogLayoutWindow.setContentView(payDialogLayout);
            payDialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams wlp = payDialogLayoutWindow.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            payDialogLayoutWindow.setAttributes(wlp);

        }else {
            payDialog.show();
        }
        

    }
    
    
    /**
     * Built once and reused; Glide loads the tips image, and the window fills the screen so the
     * cashier sees only the prompt while waiting for the card.
     */
    private void showUionPayTipsDialog(){
        if(uionPayTipsDialog == null){
            LinearLayout payDialogLayout  = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_union_pay_tips, null);

            iv_nion_pay_tips = (ImageView) payDialogLayout.findViewById(R.id.iv_nion_pay_tips);
            Glide.with(this).load(R.drawable.union_pay_tips).into(iv_nion_pay_tips);

            uionPayTipsDialog = new AlertDialog.Builder(this, R.style.MyDialogTheme).create();
            uionPayTipsDialog.show();
            Window payDialogLayoutWindow = uionPayTipsDialog.getWindow();
            payDialogLayoutWindow.setContentView(payDialogLayout);
            uionPayTipsDialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams wlp = payDialogLayoutWindow.getAttributes();
            wlp.gravity = Gravity.CENTER;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            payDialogLayoutWindow.setAttributes(wlp);

        }else {
            uionPayTipsDialog.show();
        }
    }



    /**
     * code is the scanned payment code, or "" for paths with no scan; blank account and remark are
     * sent as null, and money is the field's raw trimmed text.
     */
    private void submitCustomPayment(String code){
        String remark;
        if (StringUtil.isEmpty(et_assistant_number.getText().toString().trim())) {
            userAccount = null;
        } else {
            userAccount = et_assistant_number.getText().toString().trim();
        }
        if (StringUtil.isEmpty(et_remark.getText().toString().trim())) {
            remark = null;
        } else {
            remark = et_remark.getText().toString().trim();
        }
        String money = et_pay_money.getText().toString().trim();
        if(StringUtil.isEmpty(money)){

        }
        showLoadingDialog();//显示加载框

        gatherApi.submitCustomPayment(Hawk.get("user_token", ""),orderId,money,userAccount,remark,code,payType)
                .enqueue(new CallBack<Object>() {
                    @Override
                    public void success(Object response) {
                        dismissLoadingDialog();//取消加载框
                        // By-time orders move on to ByTimePayActivity with the order details,
                        // where payment is taken; no receipt is printed here.
                        if (payType == 6) {
                            if (StringUtil.isEmpty(et_assistant_number.getText().toString().trim())) {
                                userAccount = null;
                            } else {
                                userAccount = et_assistant_number.getText().toString().trim();
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", orderId);
                            bundle.putString("userAccount", userAccount);
                            bundle.putString("remark", et_remark.getText().toString().trim());
                            bundle.putString("payment", payMoney.toString());
                            bundle.putInt("type", 0);
                            startActivity(bundle, ByTimePayActivity.class);
                        } else {
                            // Old devices print through the plugin: the card layout for payType 3,
                            // the shorter layout for the rest; print then finishes the screen and
                            // opens PaySuccessActivity.
                            if (CommomUtil.isOldPos()) {
                                if (payType == 3) {
                                    print(printContent());
                                } else {
                                    print(printOtherPayContent());
                                }
                            } else if (CommomUtil.isNewPos()) {
                                // New devices get a plain-text receipt through
                                // MainActivity.merInfoCon when it exists, skipped for payType 3;
                                // the success screen opens either way.
                                if (payType != 3) {
                                    StringBuffer sb = new StringBuffer();
                                    sb.append("\n");
                                    sb.append("全民摆摊签购单");
                                    sb.append("\n");
                                    sb.append("交易类型（TRANS TYPE）:" + transType);
                                    sb.append("\n");
                                    sb.append("日期时间（TIME）:" +  new SimpleDateFormat("yy/MM/dd HH:mm").format(new Date()));
                                    sb.append("\n");
                                    sb.append("订单编号: " + orderId);
                                    sb.append("\n");
                                    sb.append("实收款:  ￥" + et_pay_money.getText().toString().trim());
                                    sb.append("\n");
                                    sb.append("备注:  " + et_remark.getText().toString().trim());
                                    sb.append("\n");
                                    sb.append("如有需要，请致电400 000 0000");
                                    sb.append("\n");
                                    sb.append("www.vendor.example");
                                    sb.append("\n");
                                    sb.append("******持卡人存根******");
                                    sb.append("\n");
                                    if (MainActivity.merInfoCon != null) {
                                        MainActivity.merInfoCon.sendPrintMessage(sb.toString());//发送打印数据
                                    }
                                }

                                startActivity(null, PaySuccessActivity.class);
                            } else {
                                startActivity(null, PaySuccessActivity.class);
                            }
                        }
                    }

                    // Failure only closes the loading dialog; the user stays here, and a retry
                    // reuses the same orderId.
                    @Override
                    public void fail(int code) {
                        dismissLoadingDialog();//取消加载框

                    }
                });

    }

    /**
     * 银联刷卡打印内容
     * @return
     */
    private JSONObject printContent() {
        // Builds {"spos": [...]} for the plugin printer: a bitmap entry, then text lines each with
        // two numeric layout arguments, blank-line spacers between blocks and three at the end.
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        try {
            // If any put throws, the catch leaves "spos" unset and an empty object is returned and
            // printed.
            jsonArray.put(PrintUtils.setbitmap(1));
            jsonArray.put(PrintUtils.setfreeLine("2"));
            jsonArray.put(PrintUtils.setStringContent("全民摆摊签购单", 2, 5));
            jsonArray.put(PrintUtils.setfreeLine("2"));
            jsonArray.put(PrintUtils.setStringContent("卡号（CARD NO.）:" + cardNo, 1, 2));
            jsonArray.put(PrintUtils.setStringContent("交易类型（TRANS TYPE）:" + transType, 1, 2));
            jsonArray.put(PrintUtils.setStringContent("消费（sale）", 1, 2));
            jsonArray.put(PrintUtils.setStringContent("日期时间（TIME）:" + new SimpleDateFormat("yy/MM/dd HH:mm").format(new Date()), 1, 2));
            jsonArray.put(PrintUtils.setStringContent("金额（AMOUNT）:" + payMoney, 1, 2));
            jsonArray.put(PrintUtils.setStringContent("           RMB:" + payMoney, 1, 2));

            jsonArray.put(PrintUtils.setStringContent("订单编号: " + orderId, 1, 2));
            jsonArray.put(PrintUtils.setStringContent("实收款:  ￥" + et_pay_money.getText().toString().trim(), 1, 2));
            jsonArray.put(PrintUtils.setfreeLine("2"));
            jsonArray.put(PrintUtils.setStringContent("备注（REFERENCE）:" + et_remark.getText().toString().trim(), 1, 2));
            jsonArray.put(PrintUtils.setfreeLine("2"));
            jsonArray.put(PrintUtils.setStringContent("如有需要，请致电400 000 0000", 2, 2));
            jsonArray.put(PrintUtils.setStringContent("www.vendor.example", 2, 2));
            jsonArray.put(PrintUtils.setStringContent("******持卡人存根******", 2, 2));
            jsonArray.put(PrintUtils.setfreeLine("3"));

            jsonObject.put("spos", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * 其他支付方式打印内容
     * @return
     */
    private JSONObject printOtherPayContent() {
        // Same layout as printContent minus the bitmap, card number, sale line and amount lines,
        // for non-card payments on old devices.
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        try {
            jsonArray.put(PrintUtils.setfreeLine("2"));
            jsonArray.put(PrintUtils.setStringContent("全民摆摊签购单", 2, 5));
            jsonArray.put(PrintUtils.setfreeLine("2"));
            jsonArray.put(PrintUtils.setStringContent("交易类型（TRANS TYPE）:" + transType, 1, 2));
            jsonArray.put(PrintUtils.setStringContent("日期时间（TIME）:" + new SimpleDateFormat("yy/MM/dd HH:mm").format(new Date()), 1, 2));
            jsonArray.put(PrintUtils.setStringContent("订单编号: " + orderId, 1, 2));
            jsonArray.put(PrintUtils.setStringContent("实收款:  ￥" + et_pay_money.getText().toString().trim(), 1, 2));
            jsonArray.put(PrintUtils.setfreeLine("2"));
            jsonArray.put(PrintUtils.setStringContent("备注（REFERENCE）:" + et_remark.getText().toString().trim(), 1, 2));
            jsonArray.put(PrintUtils.setfreeLine("2"));
            jsonArray.put(PrintUtils.setStringContent("如有需要，请致电400 000 0000", 2, 2));
            jsonArray.put(PrintUtils.setStringContent("www.vendor.example", 2, 2));
            jsonArray.put(PrintUtils.setStringContent("******持卡人存根******", 2, 2));
            jsonArray.put(PrintUtils.setfreeLine("3"));

            jsonObject.put("spos", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }



    /**
     * 打印指令集合
     *
     * @param printJson
     */
    public void print(JSONObject printJson) {
        // Without a live plugin binding nothing prints, but the screen still finishes and opens
        // PaySuccessActivity, since the payment was already submitted.
        if (!HsConnected) {
            // 绑定断开
            LogUtil.d("绑定断开或者绑定失败");
            showMessage("打印订单绑定断开或者绑定失败");
            finish();
            startActivity(null, PaySuccessActivity.class);
        } else {
            //易刷打印接口
            DallaNex.getInstance().print(printJson.toString(), imagePATH, fontType, space,new BasePrintCallback() {

                @Override
                public void onStart() throws RemoteException {
                    LogUtil.d( "onStart");
                    Message start = new Message();
                    start.what = 1;
                }

                @Override
                public void onFinish() throws RemoteException {
                    LogUtil.d( "onFinish");
                    Message finish = new Message();
                    finish.what = 2;
                    finish();
                    startActivity(null, PaySuccessActivity.class);
                }

                @Override
                public void onError(int code, String msg) throws RemoteException {
                    LogUtil.d( "onError code=" + code + "msg=" + msg);
                    showMessage("" + msg);
                    Message error = new Message();
                    error.what = 3;
                    error.obj = msg;
                    finish();
                    startActivity(null, PaySuccessActivity.class);
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Scan results submit only on RESULT_OK; a cancelled scan does nothing and the order stays
        // open.
        switch (requestCode) {
            case REQUEST_SCAN_PRODUCT:
                if (resultCode == RESULT_OK) {
                    String result = data.getStringExtra("result");
                    submitCustomPayment(result);
                }
                break;

            case REQ_CODE:
                // 收银程序取消时可能不返回数据
                String success = data != null ? data.getStringExtra("success") : null;
                if ("true".equals(success)) {
                    showMessage("支付成功");
                    submitCustomPayment("");
                } else {
                    showMessage("支付失败");
                }
                break;

        }
    }


    /**
     * 当EdiText 输入时，可输入指定范围金额
     *
     * @param edit EditText
     */
    public static void setRegion(final EditText edit, final double MIN_MARK, final double MAX_MARK,final TextView tv_confirmv) {

        // Each setText below re-enters this watcher with the new text, so every rewrite must
        // produce text the later checks leave alone; setSelection keeps the cursor at the end.
        edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Range clamping only runs once the edit starts past the second character; typing
                // 2000000 rewrites the field to "1000000.0".
                if (start > 1) {
                    if (MIN_MARK != -1.0D && MAX_MARK != -1.0D) {
                        double num = Double.parseDouble(s.toString());
                        if (num > MAX_MARK) {
                            s = String.valueOf(MAX_MARK);
                            edit.setText(s);
                        } else if (num < MIN_MARK) {
                            s = String.valueOf(MIN_MARK);
                            edit.setText(s);
                        }

                        edit.setSelection(s.length());
                    }
                }

                // Truncates to three decimals: in "1.2345" the dot is at 1 and 6-1-1 = 4 > 3, so
                // it becomes "1.234".
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 3) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3 + 1);
                        edit.setText(s);
                        edit.setSelection(s.length());
                    }
                }

                // A lone "." becomes "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    edit.setText(s);
                    edit.setSelection(2);
                }

                // A leading zero may only be followed by a dot: "05" is cut back to "0", while
                // "0.5" is left alone.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        edit.setText(s.subSequence(0, 1));
                        edit.setSelection(1);
                    }
                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clamping is skipped when either bound is -1; text that does not parse leaves num
                // at 0, so it is not clamped.
                if(s != null && !s.equals("") && MIN_MARK != -1.0D && MAX_MARK != -1.0D){
                    double num = 0;
                    try {
                        num = Double.parseDouble(s.toString());
                    }catch (NumberFormatException e){

                    }

                    // Only the upper bound is enforced here; the lower bound is checked in
                    // onTextChanged.
                    if (num > MAX_MARK) {
                        edit.setText(String.valueOf(MAX_MARK));
                        edit.setSelection(String.valueOf(MAX_MARK).length());
                    }

                    // The confirm button looks grey when the field is blank and yellow otherwise,
                    // matching click ignoring a blank amount.
                    if(StringUtil.isEmpty(edit.getText().toString().trim())){
                        tv_confirmv.setBackgroundResource(R.drawable.shape_textview_gray_radius_border_n);
                    }else {
                        tv_confirmv.setBackgroundResource(R.drawable.shape_textview_yellow_radius_border_n);
                    }

                }else {
                    if(StringUtil.isEmpty(edit.getText().toString().trim())){
                        tv_confirmv.setBackgroundResource(R.drawable.shape_textview_gray_radius_border_n);
                    }else {
                        tv_confirmv.setBackgroundResource(R.drawable.shape_textview_yellow_radius_border_n);
                    }
                }

            }

        });
    }

    boolean isUnBind = false;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only clears the static reference if no newer screen has replaced it.
        if (instance == this) {
            instance = null;
        }
        //适用于易刷的解绑接口
        if (CommomUtil.isOldPos()) {
            // Stops any card search still running before unbinding, so the plugin does not keep a
            // read going for a destroyed screen.
            try {
                DallaNex.getInstance().stopSearchCard(null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            if (!isUnBind) {
                DallaNex.getInstance().unBind();
            }
        } else if (CommomUtil.isNewPos()){

        }

    }
}
