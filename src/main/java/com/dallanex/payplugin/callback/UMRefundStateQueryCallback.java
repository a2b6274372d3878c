/*
 * Receives a refund state query result: success, failure, or onQueryError when the query itself
 * fails. Unlike the card payment query, it has no in-progress outcome.
 */
package com.dallanex.payplugin.callback;

import com.dallanex.payplugin.bean.RefundResponse;

public interface UMRefundStateQueryCallback {
	/**
	 * 查询错误时的回调。
	 */
	public void onQueryError(RefundResponse response);
	/**
	 * 退款成功
	 */
	public void onRefundSuccess(RefundResponse response);
	/**
	 * 退款失败
	 */
	public void onRefundFail(RefundResponse response);
}
