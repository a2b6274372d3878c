/*
 * Mutable data holder for an order's number, creation time, item count and three money amounts; it
 * is read and written only through plain getters and setters, with no checks and no derived
 * values.
 */
package com.zallavan.business.dto.business;

import java.math.BigDecimal;

public class ApplyDiscountDto {
    private String bn; //订单编号
    /**
     * A primitive long, so it reads 0 rather than null when never set; itemnum likewise reads 0.
     */
    private long createdTime; //下单时间
    /**
     * The amounts are BigDecimal, so they stay null until set and hold exact decimal values
     * without floating-point rounding.
     */
    private BigDecimal discountFee; //折扣价格(所有商品付款总和)
    private int itemnum; //商品总数
    private BigDecimal payment; //实际支付现金
    private BigDecimal totalFee; //商品总定价

    public String getBn() {
        return bn;
    }

    public void setBn(String bn) {
        this.bn = bn;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public BigDecimal getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(BigDecimal discountFee) {
        this.discountFee = discountFee;
    }

    public int getItemnum() {
        return itemnum;
    }

    public void setItemnum(int itemnum) {
        this.itemnum = itemnum;
    }

    public BigDecimal getPayment() {
        return payment;
    }

    public void setPayment(BigDecimal payment) {
        this.payment = payment;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }
}
