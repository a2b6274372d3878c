/*
 * Holds configuration values: a double chargeRate, a BigDecimal maxChargeMoney and a tel string,
 * each read and written through a plain getter and setter.
 */
package com.zallavan.business.dto.business;

import java.math.BigDecimal;

public class SysConfDto {

    /**
     * When mixing this rate with BigDecimal, prefer BigDecimal.valueOf(0.1), which gives 0.1, over
     * new BigDecimal(0.1), which keeps the binary rounding error.
     */
    private double chargeRate;
    private BigDecimal maxChargeMoney;
    private String tel;

    public double getChargeRate() {
        return this.chargeRate;
    }

    public void setChargeRate(double chargeRate) {
        this.chargeRate = chargeRate;
    }

    public BigDecimal getMaxChargeMoney() {
        return this.maxChargeMoney;
    }

    public void setMaxChargeMoney(BigDecimal maxChargeMoney) {
        this.maxChargeMoney = maxChargeMoney;
    }

    public String getTel() {
        return this.tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
