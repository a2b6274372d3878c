/*
 * Reports card results as a BankCardResponse: onSearchCard once a card is found, then
 * onReadSuccess or onReadFail for reading it.
 */
package com.dallanex.payplugin.callback;

import com.dallanex.payplugin.bean.BankCardResponse;

public interface UMGetCardCallback {
	/**
	 * 搜卡成功之后的回调
	 */
	public void onSearchCard(BankCardResponse response);
	/**
	 * 搜卡成功，读卡成功时的回调。
	 */
	public void onReadSuccess(BankCardResponse response);
	/**
	 * 搜卡成功，读卡失败时的回调。
	 */
	public void onReadFail(BankCardResponse response);
}
