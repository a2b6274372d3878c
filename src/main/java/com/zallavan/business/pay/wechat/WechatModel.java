/*
 * Holds the prepay fields the server returns after it creates an order. WechatHelper copies
 * prepayId, nonceStr, timeStamp and appSign into the WeChat request unchanged.
 */
package com.zallavan.business.pay.wechat;

/**
 * 微信支付参数（由服务器下单后返回）
 */
public class WechatModel {
    private String prepayId;
    private String nonceStr;
    /**
     * Kept as a String because it is assigned directly to PayReq.timeStamp.
     */
    private String timeStamp;
    /**
     * 服务器生成的签名
     */
    private String appSign;
    private int payType;

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getAppSign() {
        return appSign;
    }

    public void setAppSign(String appSign) {
        this.appSign = appSign;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
