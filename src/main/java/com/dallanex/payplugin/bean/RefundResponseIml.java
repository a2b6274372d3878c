package com.dallanex.payplugin.bean;

/**
 * Mirrors RefundResponse field for field, plus orderstate. RefundResponse.copy reads these fields,
 * so a new field here only reaches RefundResponse once copy gets a matching line. orderstate
 * starts at 0, which is none of the three listed states, until it is set.
 */
public class RefundResponseIml {
    //n..128 Pos返回的错误信息
    public String message;
    //ans..32 商户自定义订单号
    public String orderId;
    //n.12 平台返回的退款金额
    public String amount;
    //ans..19 UMPay平台订单号
    public String tradeNo;
    //n.8 UMPay平台生成的支付交易日期
    public String platDate;
    // n.8 UMPay平台生成的支付交易时间
    public String platTime;
    //n.8 Pos交易的下送日期
    public String uPospDate;
    //n.6 POS交易的下传时间。
    public String uPospTime;
    //n..6 工行：UMPay平台接收的支付交易流水
    public String paySeq;
    //an..15 银联商户号
    public String unionPayMerId;
    //an..8 银联终端号
    public String unionPayPosId;
    //an..15 UMPay商户号
    public String uMerId;
    //an.8 UMPay终端号
    public String uPosId;
    //an32 银行名称
    public String bankName;
    //an32 银行账号
    public String account;
    //an4 银行有效期
    public String cardExpiryDate;
    //n.6 银联Pos请求流水号
    public String uPayTrace;
    //n4 商户运送结算版本号
    public String batchId;
    //1 :退款成功
    //2 :退款失败
    //3 :退款未知
    public int orderstate;

    @Override
    public String toString() {
        return "RefundResponse{" +
                "message='" + message + '\'' +
                ", orderId='" + orderId + '\'' +
                ", amount='" + amount + '\'' +
                ", tradeNo='" + tradeNo + '\'' +
                ", platDate='" + platDate + '\'' +
                ", platTime='" + platTime + '\'' +
                ", uPospDate='" + uPospDate + '\'' +
                ", uPospTime='" + uPospTime + '\'' +
                ", paySeq='" + paySeq + '\'' +
                ", unionPayMerId='" + unionPayMerId + '\'' +
                ", unionPayPosId='" + unionPayPosId + '\'' +
                ", uMerId='" + uMerId + '\'' +
                ", uPosId='" + uPosId + '\'' +
                ", bankName='" + bankName + '\'' +
                ", account='" + account + '\'' +
                ", cardExpiryDate='" + cardExpiryDate + '\'' +
                ", uPayTrace='" + uPayTrace + '\'' +
                ", batchId='" + batchId + '\'' +
                '}';
    }
}
