/*
 * Receives a scan payment query result: onQueryError when the query fails, onPaying while the
 * payment is still in progress, and otherwise onPaySuccess or onPayFail.
 */
package com.dallanex.payplugin.callback;

import com.dallanex.payplugin.bean.ScanPayResponse;

public interface UMScanQueryCallback {

    /**
     * 查询错误时的回调。
     */
    public void onQueryError(ScanPayResponse response);

    /**
     * 正在支付中
     */
    public void onPaying(ScanPayResponse response);

    /**
     * 支付成功
     */
    public void onPaySuccess(ScanPayResponse response);

    /**
     * 支付失败
     */
    public void onPayFail(ScanPayResponse response);
}
