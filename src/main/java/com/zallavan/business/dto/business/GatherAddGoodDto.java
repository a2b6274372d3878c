/*
 * Carries an order's number, creation time, item count and total price, and implements
 * Serializable so it can go through Java serialization.
 */
package com.zallavan.business.dto.business;

import java.io.Serializable;
import java.math.BigDecimal;

public class GatherAddGoodDto implements Serializable {
    private String bn; //订单编号
    private long createdTime; //下单时间
    private int itemnum; //商品总数
    /**
     * BigDecimal keeps the total exact and null until set, while the primitive time and count read
     * 0.
     */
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

    public int getItemnum() {
        return itemnum;
    }

    public void setItemnum(int itemnum) {
        this.itemnum = itemnum;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }
}
