package com.dallanex.payplugin.bean;

/**
 * All UMBankCardPayCallback and UMCardPayQueryCallback methods get this type. IC, CT and YS repeat
 * the strings in BankCardResponse and RefundRequest, so keep them equal.
 */
public class BankCardPayResponse {

    /**
     * IC表示ic卡
     */
    public static final String IC = "IC";
    /**
     * CT表示闪付卡
     */
    public static final String CT = "CT";
    /**
     * YS表示银联闪付支付
     */
    public static final String YS = "YS";
    /**
     * Stays 0 until something assigns it.
     */
    public int code;
    //Pos返回的错误信息
    public String resultCode;
    //n..20 返回信息
    public String message;
    //n..6 商户编号
    public String marketName;
    //n.4
    public String batchId;
    //ans.32
    public String account;
    //ans.2
    public String payType;
    //ans.2
    public String bankName;
    //n.8  UMPay平台生成的支付交易日期
    public String payDay;
    //n.8  UMPay平台生成的支付交易时间
    public String platTime;
    //n..6  工行：UMPay平台接收的支付交易流水
    public String paySeq;
    //n..20  系统商订单号
    public String orderId;
    //ans..19  UMPay平台订单号
    public String tradeNo;
    //n.12  平台返回的支付金额
    public String amount;
    //n.8
    public String orgAmount;
    //n.12
    public String reduceAmt;
    //n.4
    public String cardExpiryDate;
    //n6
    public String uPayTrace;
    //an..15
    public String uMerId;
    //an.8
    public String uPosId;
    //an..15
    public String unionPayMerId;
    //an..8
    public String unionPayPosId;
    //预约单号
    public String orderDate;
}
