package com.dallanex.payplugin.bean;

/**
 * All UMScanPayCallback and UMScanQueryCallback methods get this type; which method fires, not a
 * field, marks the outcome.
 */
public class ScanPayResponse {
    /**
     * Stays 0 until something assigns it.
     */
    public int code;
    //n..128 返回信息
    public String message;
    //n..20  系统商订单号
    public String orderId;
    //AL为支付宝 WX 为微信
    public String payType;
    //n.12  平台返回的支付金额
    public String amount;
    //ans..19  UMPay平台订单号
    public String tradeNo;
}
