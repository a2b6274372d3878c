/*
 * Carries a charge rate, a maximum charge amount and a phone number as a mutable bean. Both
 * amounts are BigDecimal, so exact decimal values are kept without floating-point rounding.
 */
package com.zallavan.business.dto.settlementmanager;

import java.math.BigDecimal;

public class GetSysConfDto {
    /**
     * All three fields stay null until set, so callers must check before doing arithmetic on them.
     */
    private BigDecimal chargeRate;
    private BigDecimal maxChargeMoney;
    private String tel;

    public BigDecimal getChargeRate() {
        return chargeRate;
    }

    public void setChargeRate(BigDecimal chargeRate) {
        this.chargeRate = chargeRate;
    }

    public BigDecimal getMaxChargeMoney() {
        return maxChargeMoney;
    }

    public void setMaxChargeMoney(BigDecimal maxChargeMoney) {
        this.maxChargeMoney = maxChargeMoney;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
