/*
 * Holds one order from a clerk's financial detail list: order number, time, ownership, nickname,
 * several BigDecimal amounts and a payment-type code, each with a getter and a setter.
 */
package com.zallavan.business.dto.clerk;

import java.math.BigDecimal;

/**
 * 营业员财务明细的一条订单
 */
public class GetEmployeesFinancialListDto {
    /** 订单编号 */
    private String bn;
    /**
     * Creation time kept as text and not parsed here.
     */
    private String createdTime;
    /** 订单归属：1 店内营业员，2 营业员工号 */
    private int belong;
    /**
     * Nickname shown for the order.
     */
    private String nickname;
    /** 成交金额 */
    private BigDecimal payment;
    /** 人工调价 */
    private BigDecimal discountFee;
    /** 红包金额 */
    private BigDecimal hongbaoPrice;
    /** 优惠券金额 */
    private BigDecimal couponPrice;
    /** 提成金额 */
    private BigDecimal oneAssetsPrice;
    /** 支付方式 */
    private int payType;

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

    /**
     * Returns 0 if never set, which is neither of the two documented values.
     */
    public int getBelong() {
        return belong;
    }

    public void setBelong(int belong) {
        this.belong = belong;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Returns a BigDecimal, which keeps cent amounts exact: 0.10 plus 0.20 gives exactly 0.30. The
     * value is null if never set.
     */
    public BigDecimal getPayment() {
        return payment;
    }

    public void setPayment(BigDecimal payment) {
        this.payment = payment;
    }

    public BigDecimal getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(BigDecimal discountFee) {
        this.discountFee = discountFee;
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
     * Commission amount for this order, also null if never set.
     */
    public BigDecimal getOneAssetsPrice() {
        return oneAssetsPrice;
    }

    public void setOneAssetsPrice(BigDecimal oneAssetsPrice) {
        this.oneAssetsPrice = oneAssetsPrice;
    }

    /**
     * Returns a raw numeric code. This class defines no names for its values.
     */
    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
