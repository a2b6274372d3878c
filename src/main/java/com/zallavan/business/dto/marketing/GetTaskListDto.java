/*
 * Extends the settled task row with head counts and a day limit for the progress list, and
 * inherits id, title, image, type, approval status, reward and times. The three counts are stored
 * independently, so nothing here keeps finishPeople at or below joinPeople, or joinPeople at or
 * below people.
 */
package com.zallavan.business.dto.marketing;

/**
 * 任务进度列表的一项
 */
public class GetTaskListDto extends GetEndTasksListDto {
    /** 领取人数 */
    private int joinPeople;
    /** 目标人数 */
    private int people;
    /** 完成人数 */
    private int finishPeople;
    /** 限时（天） */
    private int limitTime;

    public int getJoinPeople() {
        return joinPeople;
    }

    public void setJoinPeople(int joinPeople) {
        this.joinPeople = joinPeople;
    }

    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public int getFinishPeople() {
        return finishPeople;
    }

    public void setFinishPeople(int finishPeople) {
        this.finishPeople = finishPeople;
    }

    public int getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
    }
}
