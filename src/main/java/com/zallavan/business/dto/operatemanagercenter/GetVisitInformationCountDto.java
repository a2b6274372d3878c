/*
 * Holds four visit counters for the statistics screen (pvCount, uvCount, goods visits and shop
 * visits) with plain getters and setters.
 */
package com.zallavan.business.dto.operatemanagercenter;

/**
 * 访问量统计
 */
public class GetVisitInformationCountDto {
    /**
     * All four are int, so a count that was never set reads as 0 and cannot be told apart from a
     * real zero.
     */
    private int pvCount;
    private int uvCount;
    private int goodVisitCount;
    private int shopVisitCount;

    public int getPvCount() {
        return pvCount;
    }

    public void setPvCount(int pvCount) {
        this.pvCount = pvCount;
    }

    public int getUvCount() {
        return uvCount;
    }

    public void setUvCount(int uvCount) {
        this.uvCount = uvCount;
    }

    public int getGoodVisitCount() {
        return goodVisitCount;
    }

    public void setGoodVisitCount(int goodVisitCount) {
        this.goodVisitCount = goodVisitCount;
    }

    public int getShopVisitCount() {
        return shopVisitCount;
    }

    public void setShopVisitCount(int shopVisitCount) {
        this.shopVisitCount = shopVisitCount;
    }
}
