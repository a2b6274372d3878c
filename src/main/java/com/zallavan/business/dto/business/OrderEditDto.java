/*
 * Carries an edited order's number, times, item count, payment type with its display name, three
 * money amounts and the user's name, all through plain getters and setters.
 */
package com.zallavan.business.dto.business;

import java.math.BigDecimal;

/**
 * 描述：订单编辑
 */

public class OrderEditDto {
    private String bn; //订单编号
    private long createdTime; //下单时间
    private BigDecimal discountFee; //折扣价格
    private int itemnum; //商品总数
    /**
     * A boxed Long, unlike createdTime, so it can be null for no update time, and auto-unboxing a
     * null into a long throws NullPointerException.
     */
    private Long modifiedTime; //订单更新时间
    /**
     * The numeric type and its name are set separately, so nothing keeps them in step.
     */
    private int payType;//付款方式
    private String payTypeName;
    /**
     * The amounts are BigDecimal, kept exact and null until set.
     */
    private BigDecimal payment; //实付价格
    private BigDecimal totalFee; //商品总定价
    private String userName; //用户名字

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

    /**
     * May return null, so callers check for it before unboxing.
     */
    public Long getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(Long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
