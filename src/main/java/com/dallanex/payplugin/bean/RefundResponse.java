/*
 * Holds the outcome of a refund as passed to UMRefundCallback and UMRefundStateQueryCallback:
 * platform order and timing fields, card and terminal identifiers, and a status code. Its String
 * fields mirror those of RefundResponseIml, and copy transfers a RefundResponseIml into this
 * object one field at a time. A field added to both classes is therefore only transferred if copy
 * also names it.
 */
package com.dallanex.payplugin.bean;

public class RefundResponse {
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
    /**
     * copy does not change this value and toString does not print it, so any value it has comes
     * from a separate assignment.
     */
    public int code;

    @Override
    public String toString() {
        // Prints all eighteen String fields in declaration order, with null fields shown as null.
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

    /**
     * Overwrites all eighteen String fields with those of the given RefundResponseIml, nulls
     * included, so earlier values are lost. The source's orderstate (1 success, 2 failure, 3
     * unknown per its comment) is not carried over, and code keeps its prior value. A null
     * argument throws NullPointerException on the first field read.
     */
    public void copy(RefundResponseIml refundResponseIml) {
        this.message = refundResponseIml.message;
        this.orderId = refundResponseIml.orderId;
        this.amount = refundResponseIml.amount;
        this.tradeNo = refundResponseIml.tradeNo;
        this.platDate = refundResponseIml.platDate;
        this.platTime = refundResponseIml.platTime;
        this.uPospDate = refundResponseIml.uPospDate;
        this.uPospTime = refundResponseIml.uPospTime;
        this.paySeq = refundResponseIml.paySeq;
        this.unionPayMerId = refundResponseIml.unionPayMerId;
        this.unionPayPosId = refundResponseIml.unionPayPosId;
        this.uMerId = refundResponseIml.uMerId;
        this.uPosId = refundResponseIml.uPosId;
        this.bankName = refundResponseIml.bankName;
        this.account = refundResponseIml.account;
        this.cardExpiryDate = refundResponseIml.cardExpiryDate;
        this.uPayTrace = refundResponseIml.uPayTrace;
        this.batchId = refundResponseIml.batchId;
    }
}
