/*
 * Describes a refund to request: the platform tradeNo, the merchant orderId, orderDate, a payType
 * code and the amount. It implements Serializable and all its fields are Strings, so it can be
 * written as a Java serialized object.
 */
package com.dallanex.payplugin.bean;

import java.io.Serializable;

/**
 * The constants are payType codes for three card kinds and four wallet platforms; ZFB holds the
 * code AL.
 */
public class RefundRequest implements Serializable {
    /**
     * IC表示ic卡
     */
    public static final String IC = "IC";
    /**
     * CT表示闪付卡
     */
    public static final String CT = "CT";
    /**
     * Ys表示银联闪付卡
     */
    public static final String YS = "YS";
    /**
     * AL 表示支付宝平台
     */
    public static final String ZFB = "AL";
    /**
     * WX 表示微信平台
     */
    public static final String WX = "WX";
    /**
     * JD 表示京东平台
     */
    public static final String JD = "JD";
    /**
     * QQ 表示QQ平台
     */
    public static final String QQ = "QQ";

    //ans..19
    public String tradeNo;
    //预约单号
    public String orderDate;
    //商户订单号
    public String orderId;
    //KVP
    public String payType;
    //退款金额
    public String amount;

    @Override
    public String toString() {
        // Prints tradeNo, orderId, orderDate and payType; amount is not included.
        return "RefundRequest{" +
                ", tradeNo='" + tradeNo + '\'' +
                ", orderId='" + orderId + '\'' +
                ", orderDate='" + orderDate + '\'' +
                ", payType='" + payType + '\'' +
                '}';
    }
}
