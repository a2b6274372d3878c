/*
 * Builds a WeChat PayReq from the app and merchant ids in PayUtils and the fields of the server's
 * WechatModel. It then sends the request through an IWXAPI registered with that same app id.
 */
package com.zallavan.business.pay.wechat;

import android.app.Activity;

import com.zallavan.business.pay.PayUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付：把服务器下好的预支付单交给微信。
 * 支付结果由微信回调给应用，这里不判断支付是否完成。
 */
public class WechatHelper {

    private final Activity activity;
    private final WechatModel model;

    public WechatHelper(Activity activity, WechatModel model) {
        this.activity = activity;
        this.model = model;
    }

    public void pay() {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, PayUtils.APP_ID);
        api.registerApp(PayUtils.APP_ID);
        PayReq req = new PayReq();
        req.appId = PayUtils.APP_ID;
        req.partnerId = PayUtils.MCH_ID;
        req.prepayId = model.getPrepayId();
        // Fixed package value; every other request field comes from PayUtils or from the server's
        // model.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = model.getNonceStr();
        req.timeStamp = model.getTimeStamp();
        req.sign = model.getAppSign();
        api.sendReq(req);
    }
}
