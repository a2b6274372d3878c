/*
 * Lists payment methods with numeric codes and Chinese labels. The codes run from 0 to 9 with no
 * constant for 3, so a received code of 3 matches no entry here.
 */
package com.zallavan.business.enums;

public enum PayType {
    WALLET(0, "钱包支付"),
    ALIPAY(1, "支付宝支付"),
    WECHAT(2, "微信支付"),
    ALIPAY_PAGE(4, "支付宝手机网页"),
    ALIPAY_OFFLINE(5, "支付宝线下支付"),
    WECHAT_OFFLINE(6, "微信线下支付"),
    UNIONPAY_OFFLINE(7, "银联线下支付"),
    CASH(8, "现金支付"),
    UNIONPAY_PAGE(9,"银联网页支付");

    private int payTypeCode;
    private String payTypeName;

    PayType(int payTypeCode, String payTypeName) {
        this.payTypeCode = payTypeCode;
        this.payTypeName = payTypeName;
    }

    public int getPayTypeCode() {
        return payTypeCode;
    }

    public String getPayTypeName() {
        return payTypeName;
    }
}
