/*
 * Holds a shop's settlement figures: money amounts as BigDecimal, lastestIn and lastestOut as
 * long, and shopId as int. Each value is set and read on its own, and no totals are derived from
 * them.
 */
package com.zallavan.business.dto.business;

import java.math.BigDecimal;

public class SettlementDetailDto {
    /**
     * The BigDecimal fields are null until set, so arithmetic such as balance.add(deposit) on an
     * unfilled object throws NullPointerException. Compare amounts with compareTo, because new
     * BigDecimal("1.0").equals(new BigDecimal("1.00")) is false.
     */
    private BigDecimal balance;
    private BigDecimal deposit;
    /**
     * Both long fields read as 0 when they were never set.
     */
    private long lastestIn;
    private long lastestOut;
    private BigDecimal monthShopProceeds;
    private int shopId;
    private BigDecimal yesterdayShopProceeds;


    public BigDecimal getBalance() {
        return this.balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public BigDecimal getDeposit() {
        return this.deposit;
    }

    public void setDeposit(BigDecimal deposit) {
        this.deposit = deposit;
    }

    public long getLastestIn() {
        return this.lastestIn;
    }

    public void setLastestIn(long lastestIn) {
        this.lastestIn = lastestIn;
    }

    public long getLastestOut() {
        return this.lastestOut;
    }

    public void setLastestOut(long lastestOut) {
        this.lastestOut = lastestOut;
    }

    public BigDecimal getMonthShopProceeds() {
        return this.monthShopProceeds;
    }

    public void setMonthShopProceeds(BigDecimal monthShopProceeds) {
        this.monthShopProceeds = monthShopProceeds;
    }

    public int getShopId() {
        return this.shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public BigDecimal getYesterdayShopProceeds() {
        return this.yesterdayShopProceeds;
    }

    public void setYesterdayShopProceeds(BigDecimal yesterdayShopProceeds) {
        this.yesterdayShopProceeds = yesterdayShopProceeds;
    }
}
