/*
 * Carries the server's order string, which AlipayHelper hands unchanged to PayTask.payV2.
 */
package com.zallavan.business.pay.alipay;

/**
 * 支付宝支付参数
 */
public class AlipayModel {
    /**
     * 服务器签好的订单信息
     */
    private String payInfo;

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }
}
