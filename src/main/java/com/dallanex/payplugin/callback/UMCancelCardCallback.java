/*
 * Reports whether cancelling a card succeeded, with a message on failure.
 */
package com.dallanex.payplugin.callback;

public interface UMCancelCardCallback {
	/**
	 * 成功时的回调。
	 */
	public void onCancelSuccess();
	/**
	 * 失败时的回调，返回失败信息。
	 */
	public void onCancelFail(String msg);
}
