/*
 * Holds one red packet's data as plain fields, read and written through paired getters and
 * setters. No method computes, validates or links one field to another, so each value reads back
 * exactly as it was last set.
 */
package com.zallavan.business.dto.business;

import java.math.BigDecimal;

public class RedPacketDto {
    private long canuseEndTime;
    private long canuseStartTime;
    /**
     * Kept as BigDecimal, so it stays null until set. Its equals() counts scale: 5.0 and 5.00
     * differ under equals(), while compareTo() returns 0 for them.
     */
    private BigDecimal deductMoney;
    private String hongbaoDesc;
    /**
     * hongbaoId and shopId are long here, so an int id taken from another object widens into them
     * without loss.
     */
    private long hongbaoId;
    private String hongbaoName;
    private long shopId;
    private String shopName;
    private String url;

    public long getCanuseEndTime() {
        return this.canuseEndTime;
    }

    public void setCanuseEndTime(long canuseEndTime) {
        this.canuseEndTime = canuseEndTime;
    }

    public long getCanuseStartTime() {
        return this.canuseStartTime;
    }

    public void setCanuseStartTime(long canuseStartTime) {
        this.canuseStartTime = canuseStartTime;
    }

    public BigDecimal getDeductMoney() {
        return this.deductMoney;
    }

    public void setDeductMoney(BigDecimal deductMoney) {
        this.deductMoney = deductMoney;
    }

    public String getHongbaoDesc() {
        return this.hongbaoDesc;
    }

    public void setHongbaoDesc(String hongbaoDesc) {
        this.hongbaoDesc = hongbaoDesc;
    }

    public long getHongbaoId() {
        return this.hongbaoId;
    }

    public void setHongbaoId(long hongbaoId) {
        this.hongbaoId = hongbaoId;
    }

    public String getHongbaoName() {
        return this.hongbaoName;
    }

    public void setHongbaoName(String hongbaoName) {
        this.hongbaoName = hongbaoName;
    }

    public long getShopId() {
        return this.shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return this.shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
