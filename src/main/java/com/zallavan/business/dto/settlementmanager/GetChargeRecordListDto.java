/*
 * Holds one charge or transfer record: amount, creation time string and the bizInfo text. It
 * implements Serializable, so a record can be passed as a whole.
 */
package com.zallavan.business.dto.settlementmanager;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 一条充值/转账记录
 */
public class GetChargeRecordListDto implements Serializable {
    /**
     * amount is BigDecimal, so it keeps exact decimals; it is null until set.
     */
    private BigDecimal amount;
    private String createTime;
    /** 状态说明 */
    private String bizInfo;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBizInfo() {
        return bizInfo;
    }

    public void setBizInfo(String bizInfo) {
        this.bizInfo = bizInfo;
    }
}
