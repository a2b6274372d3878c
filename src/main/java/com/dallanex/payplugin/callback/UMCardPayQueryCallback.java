/*
 * Receives the result of querying a card payment's state. onPaying means the payment is still in
 * progress, and its comment requires the query to be called again until another outcome arrives.
 */
package com.dallanex.payplugin.callback;

import com.dallanex.payplugin.bean.BankCardPayResponse;

public interface UMCardPayQueryCallback {
	/**
	 * 查询错误时的回调。
	 */
	public void onQueryError(BankCardPayResponse response);
	/**
	 * 支付状态正在支付中的时候设置的回调，收到这个回调需要继续调用查询方法。
	 * 
	 * @param response
	 */
	public void onPaying(BankCardPayResponse response);
	/**
	 * 支付成功
	 */
	public void onPaySuccess(BankCardPayResponse response);
	/**
	 * 支付失败
	 */
	public void onPayFail(BankCardPayResponse response);
}
