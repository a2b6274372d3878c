package com.dallanex.payplugin.bean;

/**
 * Same two fields as CardPayQueryRequest; orderDate may be left null.
 */
public class RefundQueryRequest {
    //N..20 ，商户订单号
    public String orderId;
    // n.8  预约单号 不是必传
    public String orderDate;
}
