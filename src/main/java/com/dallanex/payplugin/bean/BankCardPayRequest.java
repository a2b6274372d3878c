package com.dallanex.payplugin.bean;

/**
 * amount stays a String; this class does no parsing, padding or range check.
 */
public class BankCardPayRequest {
	//n..20
	public String orderId;
	//n..8
	public String amount;
	//kvp 非必需
	public String reserve;
}
