/*
 * Holds one flash-sale activity row: names, activity and regular prices, sales and stock counts,
 * per-person limit, start, end and creation times, time slot index, audit status and enabled flag.
 * All values are stored exactly as set. Nothing checks the prices against each other or the counts
 * against the quantity.
 */
package com.zallavan.business.dto.marketing;

import java.math.BigDecimal;

/**
 * 秒杀活动列表的一项
 */
public class GetSeckillListDto {
    private int id;
    private String activityName;
    private String title;
    /**
     * activityPrice and price are separate BigDecimals, and no discount is computed here. A caller
     * that wants it subtracts after checking both for null; for example, price 99.00 minus
     * activityPrice 59.00 gives 40.00.
     */
    private BigDecimal activityPrice;
    private BigDecimal price;
    /**
     * salesCount and activityQuantity are independent ints, and remaining stock is not computed
     * here. For example, 30 sold of 100 leaves 70 only if a caller subtracts.
     */
    private int salesCount;
    private int activityQuantity;
    /** 每人限购 */
    private int limitQuantity;
    /**
     * Times are unparsed text.
     */
    private String startTime;
    private String endTime;
    private String createdTime;
    /** 场次下标 */
    private int timeSlot;
    /** 审核状态：0、1、2 */
    private int verifyStatus;
    /** 0 为启用 */
    private int disabled;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BigDecimal getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(BigDecimal activityPrice) {
        this.activityPrice = activityPrice;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public int getActivityQuantity() {
        return activityQuantity;
    }

    public void setActivityQuantity(int activityQuantity) {
        this.activityQuantity = activityQuantity;
    }

    public int getLimitQuantity() {
        return limitQuantity;
    }

    public void setLimitQuantity(int limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public int getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(int timeSlot) {
        this.timeSlot = timeSlot;
    }

    /**
     * Returns the raw code; values outside the listed three are not rejected.
     */
    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    /**
     * Returns the raw int. Because 0 means enabled, a field that was never set also reads as
     * enabled.
     */
    public int getDisabled() {
        return disabled;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }
}
