/*
 * Holds a task's details with read-only getters for viewing: type and target codes, names, title
 * and description, limits, target, reward, head count, and start and end times in milliseconds.
 */
package com.zallavan.business.dto.business;

import java.math.BigDecimal;

/**
 * 任务详情（新建任务页的查看模式）
 */
public class TaskDto {
    /** 任务类型：1 产品销售，2 全民拼购，3 赏金互动 */
    private int type;
    /** 任务对象：1、2、3 */
    private int objects;
    /** 商品名称 */
    private String itemName;
    /** 拼购活动名称 */
    private String goName;
    /**
     * Task title.
     */
    private String title;
    private String taskDesc;
    /** 任务限时 */
    private String limitTime;
    /** 销售目标 */
    private int num;
    /** 任务赏金 */
    private BigDecimal reward;
    /** 参与人数 */
    private int people;
    /** 开始时间（毫秒） */
    private long startTime;
    /** 结束时间（毫秒） */
    private long endTime;

    public int getType() {
        return type;
    }

    public int getObjects() {
        return objects;
    }

    public String getItemName() {
        return itemName;
    }

    public String getGoName() {
        return goName;
    }

    public String getTitle() {
        return title;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public int getNum() {
        return num;
    }

    /**
     * Returns a BigDecimal, so the reward amount stays exact, but the value is null if it was
     * never set.
     */
    public BigDecimal getReward() {
        return reward;
    }

    public int getPeople() {
        return people;
    }

    /**
     * Epoch milliseconds, so new Date(getStartTime()) gives the start moment.
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * Epoch milliseconds, like the start time.
     */
    public long getEndTime() {
        return endTime;
    }
}
