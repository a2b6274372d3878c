/*
 * Starts a payment through one of three channels. aliPay wraps the pay info string in an
 * AlipayModel and hands it, with the listener, to AlipayHelper. wechatPay fills a WechatModel from
 * its arguments and runs WechatHelper. uppay passes a transaction number to Uppay. MCH_ID and
 * API_KEY are mutable statics, and wechatPay overwrites MCH_ID, so any reader of MCH_ID sees the
 * partner from the most recent WeChat call.
 */
package com.zallavan.business.pay;

import android.app.Activity;

import com.zallavan.business.pay.alipay.AlipayHelper;
import com.zallavan.business.pay.alipay.AlipayListener;
import com.zallavan.business.pay.alipay.AlipayModel;
import com.zallavan.business.pay.uppay.Uppay;
import com.zallavan.business.pay.wechat.WechatHelper;
import com.zallavan.business.pay.wechat.WechatModel;

/**
 * 支付工具类
 */
public class PayUtils {
    public static final String PARTNER = "";
    public static final String SELLER = "";
    public static final String RSA_PRIVATE = "";
    public static final String RSA_PUBLIC = "";

    /**
     * 商户ID
     */
    public static String MCH_ID = "";
    /**
     * API密钥
     */
    public static String API_KEY = "";
    /**
     * Read by AppRegister as the id under which the app is registered with the WeChat API.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String SERVER_MODE = "00";

    /**
     * 支付宝支付
     *
     * @param activity     activity
     * @param payInfo      支付参数
     * @param alipayListener 支付监听
     */
    public static void aliPay(Activity activity, String payInfo, AlipayListener alipayListener) {
        AlipayModel alipayModel = new AlipayModel();
        alipayModel.setPayInfo(payInfo);
        AlipayHelper alipayHelper = new AlipayHelper(activity, alipayModel, alipayListener);
        alipayHelper.pay();
    }

    /**
     * 微信支付
     * @param activity activity
     */
    public static void wechatPay(Activity activity,  String prepayId,String partner, String nonceStr, String timeStamp, String appSign) {
        // Assigned before the helper is built, so MCH_ID already holds this partner while
        // WechatHelper runs.
        MCH_ID = partner;
        WechatModel model = new WechatModel();
        model.setPrepayId(prepayId);
        model.setNonceStr(nonceStr);
        model.setTimeStamp(timeStamp);
        model.setAppSign(appSign);
        model.setPayType(2);
        WechatHelper wechatHelper = new WechatHelper(activity, model);
        wechatHelper.pay();
    }

    /**
     * Only builds a Uppay for the given activity and forwards the transaction number; the install
     * check and launch happen there.
     */
    public static void uppay(Activity activity, String tn) {
        Uppay uppay = new Uppay(activity);
        uppay.payByUnionPay(tn);
    }
}
