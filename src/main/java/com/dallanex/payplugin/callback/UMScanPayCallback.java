/*
 * Receives a scan payment outcome as a ScanPayResponse: success, failure or unknown. Unlike card
 * payment, it has no progress callback.
 */
package com.dallanex.payplugin.callback;

import com.dallanex.payplugin.bean.ScanPayResponse;

public interface UMScanPayCallback {

    /**
     * 支付结果未知
     */
    public void onPayUnknown(ScanPayResponse response);

    /**
     * 支付成功
     */
    public void onPaySuccess(ScanPayResponse response);

    /**
     * 支付失败
     */
    public void onPayFail(ScanPayResponse response);

}
