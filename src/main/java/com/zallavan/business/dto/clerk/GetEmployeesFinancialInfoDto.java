/*
 * Mutable holder for one employee's financial figures, read and written only through getter/setter
 * pairs that do no validation and derive nothing. The BigDecimal amounts and the String fields
 * stay null until set. The int fields start at 0, so an unset count or id cannot be told apart
 * from a real zero.
 */
package com.zallavan.business.dto.clerk;

import java.math.BigDecimal;

public class GetEmployeesFinancialInfoDto {
    private String nickname;
    /**
     * A primitive int, so it reads 0 rather than null when the setter was never called.
     */
    private int countTwo;
    private BigDecimal discountQouta;
    private BigDecimal discountMax;
    private BigDecimal balance;
    private BigDecimal totalPrice;
    /**
     * This is a boxed Double, unlike the BigDecimal money fields beside it. It may be null, and it
     * carries binary floating-point rounding: 0.1, for example, is not stored exactly.
     */
    private Double secondCommissionPercent;
    private String mobile;

    /**
     * A primitive int, so a DTO built without setId reports id 0.
     */
    private int id;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Double getSecondCommissionPercent() {
        return secondCommissionPercent;
    }

    public void setSecondCommissionPercent(Double secondCommissionPercent) {
        this.secondCommissionPercent = secondCommissionPercent;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public BigDecimal getDiscountMax() {
        return discountMax;
    }

    public void setDiscountMax(BigDecimal discountMax) {
        this.discountMax = discountMax;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public BigDecimal getDiscountQouta() {
        return discountQouta;
    }

    public void setDiscountQouta(BigDecimal discountQouta) {
        this.discountQouta = discountQouta;
    }

    public int getCountTwo() {
        return countTwo;
    }

    public void setCountTwo(int countTwo) {
        this.countTwo = countTwo;
    }
}
