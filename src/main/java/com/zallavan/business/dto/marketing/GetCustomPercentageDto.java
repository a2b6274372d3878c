/*
 * Holds the commission share for custom payments as a BigDecimal, which is null until set and
 * keeps its exact decimal digits.
 */
package com.zallavan.business.dto.marketing;

import java.math.BigDecimal;

/**
 * 自定义收款的提成比例
 */
public class GetCustomPercentageDto {
    private BigDecimal percentage;

    public BigDecimal getPercentage() {
        return percentage;
    }

    public void setPercentage(BigDecimal percentage) {
        this.percentage = percentage;
    }
}
