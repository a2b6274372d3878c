/*
 * Holds one postage rule for goods: an area id, an object type, a starting standard with its fee,
 * and an additional standard with its fee. It is a plain mutable bean with no logic.
 */
package com.zallavan.business.dto.shopmanage;

import java.math.BigDecimal;

/**
 * Description:查询商品运费信息
 */

public class GetPostageDto {
    private int areaId;
    private int objectType;
    /**
     * The int standards default to 0 and the BigDecimal fees default to null until set, so a
     * half-filled instance reads 0 for counts but null for money.
     */
    private int startStandard;
    private BigDecimal startFee;
    private int addStandard;
    private BigDecimal addFee;

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public int getStartStandard() {
        return startStandard;
    }

    public void setStartStandard(int startStandard) {
        this.startStandard = startStandard;
    }

    public BigDecimal getStartFee() {
        return startFee;
    }

    public void setStartFee(BigDecimal startFee) {
        this.startFee = startFee;
    }

    public int getAddStandard() {
        return addStandard;
    }

    public void setAddStandard(int addStandard) {
        this.addStandard = addStandard;
    }

    public BigDecimal getAddFee() {
        return addFee;
    }

    public void setAddFee(BigDecimal addFee) {
        this.addFee = addFee;
    }
}
