/*
 * Receives a refund outcome as a RefundResponse: success, failure or unknown, with intermediate
 * progress delivered through onProgressUpdate.
 */
package com.dallanex.payplugin.callback;

import com.dallanex.payplugin.bean.RefundResponse;

public interface UMRefundCallback {
	/**
	 * 退款结果未知
	 */
	public void onRefundUnknown(RefundResponse response);
	/**
	 * 退款成功
	 */
	public void onRefundSuccess(RefundResponse response);
	/**
	 * 退款失败
	 */
	public void onRefundFail(RefundResponse response);
	/**
	 * 进度返回 
	 */
	public void onProgressUpdate(RefundResponse response);
}
