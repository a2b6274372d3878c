/*
 * Holds one order in a clerk's sales list: which level of clerk it belongs to, nickname, order
 * number, creation time, several money amounts and the payment method code. Each amount is its own
 * BigDecimal, null until set, and none is derived from the others here.
 */
package com.zallavan.business.dto.operatemanagercenter;

import java.math.BigDecimal;

/**
 * 营业员销售额列表的一条订单
 */
public class GetAssetsSalesListDto {
    /** 订单归属：1 店内营业员，2 营业员工号 */
    private int level;
    private String nickname;
    /** 订单编号 */
    private String bn;
    /**
     * Text as given, not parsed.
     */
    private String createdTime;
    /** 商品金额 */
    private BigDecimal totalFee;
    /** 人工调价 */
    private BigDecimal adjustFee;
    /** 成交金额 */
    private BigDecimal payment;
    /** 提成金额 */
    private BigDecimal assetsPrice;
    /**
     * Red packet and coupon amounts are kept apart from payment and are not subtracted from it
     * here.
     */
    private BigDecimal hongbaoPrice;
    private BigDecimal couponPrice;
    /** 支付方式 */
    private int payType;

    /**
     * Returns the code unchecked; values other than 1 and 2 pass through.
     */
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBn() {
        return bn;
    }

    public void setBn(String bn) {
        this.bn = bn;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    public BigDecimal getAdjustFee() {
        return adjustFee;
    }

    public void setAdjustFee(BigDecimal adjustFee) {
        this.adjustFee = adjustFee;
    }

    /**
     * Stored as set, not computed from totalFee, adjustFee, hongbaoPrice or couponPrice, so any
     * check that they add up belongs to callers.
     */
    public BigDecimal getPayment() {
        return payment;
    }

    public void setPayment(BigDecimal payment) {
        this.payment = payment;
    }

    public BigDecimal getAssetsPrice() {
        return assetsPrice;
    }

    public void setAssetsPrice(BigDecimal assetsPrice) {
        this.assetsPrice = assetsPrice;
    }

    public BigDecimal getHongbaoPrice() {
        return hongbaoPrice;
    }

    public void setHongbaoPrice(BigDecimal hongbaoPrice) {
        this.hongbaoPrice = hongbaoPrice;
    }

    public BigDecimal getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(BigDecimal couponPrice) {
        this.couponPrice = couponPrice;
    }

    /**
     * Raw code, not mapped to a name here.
     */
    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
