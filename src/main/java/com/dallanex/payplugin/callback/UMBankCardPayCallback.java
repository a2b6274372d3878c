/*
 * Receives a bank card payment outcome as a BankCardPayResponse: success, failure or unknown, with
 * intermediate updates delivered through onProgressUpdate.
 */
package com.dallanex.payplugin.callback;

import com.dallanex.payplugin.bean.BankCardPayResponse;

public interface UMBankCardPayCallback {
	/**
	 * 支付结果未知
	 */
	public void onPayUnknown(BankCardPayResponse response);
	/**
	 * 支付成功
	 */
	public void onPaySuccess(BankCardPayResponse response);
	/**
	 * 支付失败
	 */
	public void onPayFail(BankCardPayResponse response);
	/**
	 * 进度返回
	 */
	public void onProgressUpdate(BankCardPayResponse response);

}
