/*
 * Describes one coupon in a listing: id, name, deduction and threshold amounts, a usable time
 * window, status, issue and usage counts, description, creation time and prefix. All fields are
 * private with plain accessors. No setter validates or links one field to another.
 */
package com.zallavan.business.dto.marketing;

import java.math.BigDecimal;

public class GetCouponListDto {

    private int id;

    private String couponName;

    /**
     * deductMoney and limitMoney are BigDecimal here, unlike the int deductMoney in
     * GetHongBaoListDto, so an amount such as 2.50 passes through unchanged.
     */
    private BigDecimal deductMoney;

    private BigDecimal limitMoney;

    /**
     * The window bounds are plain Strings; nothing checks their format or that the start comes
     * before the end.
     */
    private String canuseStartTime;

    private String canuseEndTime;

    /**
     * couponStatus has no named values in this class; an unset status reads as 0.
     */
    private int couponStatus;

    /**
     * sendQuantity, circulation and uesdQuantity are set independently and each defaults to 0;
     * nothing keeps sendQuantity or uesdQuantity at or below circulation.
     */
    private int sendQuantity;

    private int circulation;

    private String couponDesc;
    
    private int uesdQuantity;

    private String createdTime;

    /**
     * couponPrefix is only stored and returned; it stays null until set.
     */
    private String couponPrefix;

    public String getCouponPrefix() {
        return couponPrefix;
    }

    public void setCouponPrefix(String couponPrefix) {
        this.couponPrefix = couponPrefix;
    }

    public BigDecimal getLimitMoney() {
        return limitMoney;
    }

    public void setLimitMoney(BigDecimal limitMoney) {
        this.limitMoney = limitMoney;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public BigDecimal getDeductMoney() {
        return deductMoney;
    }

    public void setDeductMoney(BigDecimal deductMoney) {
        this.deductMoney = deductMoney;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public String getCanuseEndTime() {
        return canuseEndTime;
    }

    public void setCanuseEndTime(String canuseEndTime) {
        this.canuseEndTime = canuseEndTime;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public int getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }

    public String getCanuseStartTime() {
        return canuseStartTime;
    }

    public void setCanuseStartTime(String canuseStartTime) {
        this.canuseStartTime = canuseStartTime;
    }

    public int getSendQuantity() {
        return sendQuantity;
    }

    public void setSendQuantity(int sendQuantity) {
        this.sendQuantity = sendQuantity;
    }

    public int getCirculation() {
        return circulation;
    }

    public void setCirculation(int circulation) {
        this.circulation = circulation;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

	public int getUesdQuantity() {
		return uesdQuantity;
	}

	public void setUesdQuantity(int uesdQuantity) {
		this.uesdQuantity = uesdQuantity;
	}
    
}
