/*
 * Carries the amount actually paid for one scan payment and a share link. Both are plain
 * references that stay null until their setters run.
 */
package com.zallavan.business.dto.gather;

import java.math.BigDecimal;

public class ByTimeScanPaymentDto {
    private BigDecimal payment;//商品实际支付价格
    private String shareurl;//分享链接

    public BigDecimal getPayment() {
        return payment;
    }

    public void setPayment(BigDecimal payment) {
        this.payment = payment;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }
}
