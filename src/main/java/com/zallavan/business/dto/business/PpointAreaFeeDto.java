/*
 * Holds one area's delivery fee rule: a type string, an area id, a start fee with its standard,
 * and an additional fee with its standard. Every value except the type and the id is a BigDecimal.
 * Values are stored as given, and no fee is computed here.
 */
package com.zallavan.business.dto.business;

import java.math.BigDecimal;

/**
 * 描述：自提点地址配送费
 */

public class PpointAreaFeeDto {
    /*快递类型*/
    private String objectType;

    /*续费*/
    private BigDecimal addFee;

    /*续费标准*/
    private BigDecimal addStandard;

    /*起步价*/
    private BigDecimal startFee;

    /*首价标准*/
    private BigDecimal startStandard;

    /*区域id*/
    private long areaId;

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public BigDecimal getAddFee() {
        return addFee;
    }

    public void setAddFee(BigDecimal addFee) {
        this.addFee = addFee;
    }

    public BigDecimal getAddStandard() {
        return addStandard;
    }

    public void setAddStandard(BigDecimal addStandard) {
        this.addStandard = addStandard;
    }

    public BigDecimal getStartFee() {
        return startFee;
    }

    public void setStartFee(BigDecimal startFee) {
        this.startFee = startFee;
    }

    public BigDecimal getStartStandard() {
        return startStandard;
    }

    public void setStartStandard(BigDecimal startStandard) {
        this.startStandard = startStandard;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    /**
     * Builds a one-line text of all six fields for logging. BigDecimal values print through their
     * own toString, unset ones show as null, and an unset areaId shows 0.
     */
    @Override
    public String toString() {
        // Only objectType is wrapped in single quotes.
        return "PpointAreaFeeDto{" +
                "objectType='" + objectType + '\'' +
                ", addFee=" + addFee +
                ", addStandard=" + addStandard +
                ", startFee=" + startFee +
                ", startStandard=" + startStandard +
                ", areaId=" + areaId +
                '}';
    }
}
