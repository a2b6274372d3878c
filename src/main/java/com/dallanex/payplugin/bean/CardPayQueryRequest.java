package com.dallanex.payplugin.bean;

/**
 * Same shape as RefundQueryRequest; orderDate may be left null.
 */
public class CardPayQueryRequest {
	//n..20
	public String orderId;
	//n.8 不是必传
	public String orderDate;
}
