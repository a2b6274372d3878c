/*
 * Callback for an Alipay result, with SUCCESS and ERROR as the type codes it defines.
 */
package com.zallavan.business.pay.alipay;

/**
 * 支付宝支付监听
 */
public interface AlipayListener {
    /**
     * 支付完成
     */
    int SUCCESS = 1;
    /**
     * 支付失败
     */
    int ERROR = 0;


    void onPayCallback(int type, AlipayModel alipayModel);
}
