/*
 * Wraps a single minimum withdrawal amount as a boxed Double, which stays null until the setter is
 * called.
 */
package com.zallavan.business.dto.settlementmanager;

/**
 * Description:最小限制金额数据获取
 */

public class MinWithdrawalAmountDto {
    private Double minWithdrawalAmount;

    public Double getMinWithdrawalAmount() {
        return minWithdrawalAmount;
    }

    public void setMinWithdrawalAmount(Double minWithdrawalAmount) {
        this.minWithdrawalAmount = minWithdrawalAmount;
    }
}
