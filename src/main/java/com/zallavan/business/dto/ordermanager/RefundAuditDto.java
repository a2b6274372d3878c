/*
 * Wraps the single int status returned after a refund audit; it reads 0 until set.
 */
package com.zallavan.business.dto.ordermanager;

/**
 * 退款审核结果
 */
public class RefundAuditDto {
    /** 审核后的状态 */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
