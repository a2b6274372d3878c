/*
 * Describes one commission tier: an amount band from minMoney to maxMoney and a first- and
 * second-level rate. All four are BigDecimal, so amounts and rates stay exact.
 */
package com.zallavan.business.dto.business;

import java.math.BigDecimal;

/**
 * 一档提成比例（金额区间及一、二级提成），由 JsonUtil 转成 JSON 提交，故字段都带 getter
 */
public class NewSetComProportionDto {
    /**
     * Lower end of the amount band this tier covers.
     */
    private BigDecimal minMoney;
    /**
     * Upper end of the amount band this tier covers.
     */
    private BigDecimal maxMoney;
    /** 一级提成比例，0.05 即 5% */
    private BigDecimal oneCommissionPercent;
    /** 二级提成比例 */
    private BigDecimal secondCommissionPercent;

    public BigDecimal getMinMoney() {
        return minMoney;
    }

    public void setMinMoney(BigDecimal minMoney) {
        this.minMoney = minMoney;
    }

    public BigDecimal getMaxMoney() {
        return maxMoney;
    }

    public void setMaxMoney(BigDecimal maxMoney) {
        this.maxMoney = maxMoney;
    }

    /**
     * Returns a fraction rather than a percent, so a rate of 0.05 applied to an amount of 200
     * gives 10.00.
     */
    public BigDecimal getOneCommissionPercent() {
        return oneCommissionPercent;
    }

    public void setOneCommissionPercent(BigDecimal oneCommissionPercent) {
        this.oneCommissionPercent = oneCommissionPercent;
    }

    public BigDecimal getSecondCommissionPercent() {
        return secondCommissionPercent;
    }

    public void setSecondCommissionPercent(BigDecimal secondCommissionPercent) {
        this.secondCommissionPercent = secondCommissionPercent;
    }
}
