/*
 * Holds the payment status code of an instant-collection order.
 */
package com.zallavan.business.dto.gather;

/**
 * 即时收款订单的支付状态
 */
public class BytimePayStateDto {
    /** 30 为已支付 */
    private int status;

    /**
     * Of the possible values, only 30 is documented, meaning paid.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
