/*
 * Holds one tier of deposit and flash-sale count, both as text, so any arithmetic or comparison
 * first needs the caller to parse them.
 */
package com.zallavan.business.dto.marketing;

/**
 * 秒杀说明的一档（保证金与可秒杀次数）
 */
public class SeckillExplainDto {
    private String deposit;
    private String asseckillCount;

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getAsseckillCount() {
        return asseckillCount;
    }

    public void setAsseckillCount(String asseckillCount) {
        this.asseckillCount = asseckillCount;
    }
}
