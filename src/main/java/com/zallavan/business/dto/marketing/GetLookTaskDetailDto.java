/*
 * Holds the full progress view of one task: type and approval status codes, image, names,
 * description, price and quantity, time limit, people targets and counts, and reward and business
 * amounts. Every value is stored exactly as set, and none is derived from another here, so totals,
 * counts and dates can disagree if the source sends them that way. Ints default to 0, and the
 * BigDecimal and String fields default to null.
 */
package com.zallavan.business.dto.marketing;

import java.math.BigDecimal;

/**
 * 任务进度详情
 */
public class GetLookTaskDetailDto {
    private int id;
    /** 任务类型：1 产品销售，2 全民拼购，3 悬赏互动 */
    private int type;
    /** 审批状态：1 未审批，2 已通过，3 已拒绝，4 已过期，5 终止，6 已截止，7 已失败 */
    private int checkStatus;
    private String image;
    /**
     * itemName and goName are separate fields, and nothing here ties either one to the type code.
     */
    private String itemName;
    private String goName;
    private String title;
    private String taskDesc;
    /**
     * price and num are stored independently; no total is computed from them.
     */
    private BigDecimal price;
    private int num;
    /** 限时（天） */
    private int limitTime;
    /**
     * Target head count. Only callers compare it with joinPeople and finishPeople, for example
     * people 10, joinPeople 8 and finishPeople 5. Nothing here keeps finishPeople at or below
     * joinPeople.
     */
    private int people;
    /**
     * Start and end times stay unparsed text, and endTime is not derived from startTime plus
     * limitTime.
     */
    private String startTime;
    private String endTime;
    /**
     * reward, rewardTotalPrice and businessPrice are three independent amounts. rewardTotalPrice
     * is stored as sent rather than computed, so a reward of 2.00 with people 10 does not force it
     * to 20.00.
     */
    private BigDecimal reward;
    private BigDecimal rewardTotalPrice;
    private BigDecimal businessPrice;
    private int finishPeople;
    private int joinPeople;
    /**
     * Another independent count, not summed from the people fields here.
     */
    private int total;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the code unchecked; values beyond 1 to 7 pass through unchanged.
     */
    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getGoName() {
        return goName;
    }

    public void setGoName(String goName) {
        this.goName = goName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
    }

    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public BigDecimal getReward() {
        return reward;
    }

    public void setReward(BigDecimal reward) {
        this.reward = reward;
    }

    public BigDecimal getRewardTotalPrice() {
        return rewardTotalPrice;
    }

    public void setRewardTotalPrice(BigDecimal rewardTotalPrice) {
        this.rewardTotalPrice = rewardTotalPrice;
    }

    public BigDecimal getBusinessPrice() {
        return businessPrice;
    }

    public void setBusinessPrice(BigDecimal businessPrice) {
        this.businessPrice = businessPrice;
    }

    public int getFinishPeople() {
        return finishPeople;
    }

    public void setFinishPeople(int finishPeople) {
        this.finishPeople = finishPeople;
    }

    public int getJoinPeople() {
        return joinPeople;
    }

    public void setJoinPeople(int joinPeople) {
        this.joinPeople = joinPeople;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
