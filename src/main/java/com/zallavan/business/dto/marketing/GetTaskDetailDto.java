/*
 * Holds one assistant's task completion details: title, creation and finish times, type code, time
 * limit and days used, reward, target and actual piece counts, and sales amount. Values are stored
 * as set, and progress and remaining time are left to callers.
 */
package com.zallavan.business.dto.marketing;

import java.math.BigDecimal;

/**
 * 一位助理的任务完成详情
 */
public class GetTaskDetailDto {
    private String title;
    private String createdTime;
    /**
     * Text as given. It is null when never set and is not parsed here.
     */
    private String finishTime;
    /** 任务类型：1、2、3 */
    private int type;
    /** 限时（天） */
    private int limitTime;
    /** 已用天数 */
    private int day;
    private BigDecimal reward;
    /** 目标件数 */
    private int total;
    /** 实际件数 */
    private int num;
    /** 销售金额 */
    private BigDecimal price;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
    }

    /**
     * Only callers compare it with getLimitTime; for example, day 3 of limitTime 7 leaves 4 days.
     * Nothing here stops day from exceeding the limit.
     */
    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public BigDecimal getReward() {
        return reward;
    }

    public void setReward(BigDecimal reward) {
        this.reward = reward;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Actual pieces against getTotal's target, for example num 6 of total 10. No percentage is
     * computed here.
     */
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
