/*
 * Holds one settled task row: id, title, cover image, task type, approval status, reward, and
 * start and end times. Codes are kept as plain ints with no range check, and times as unparsed
 * strings. GetTaskListDto extends this class, so task progress rows share these fields and
 * accessors.
 */
package com.zallavan.business.dto.marketing;

import java.math.BigDecimal;

/**
 * 已结算任务列表的一项
 */
public class GetEndTasksListDto {
    private int id;
    private String title;
    private String defaultImage;
    /** 任务类型：1 产品销售，2 全民拼购，3 赏金互动 */
    private int type;
    /** 审批状态 */
    private int checkStatus;
    /** 赏金 */
    private BigDecimal reward;
    private String startTime;
    private String endTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    /**
     * Returns the stored code as is; a value outside 1 to 3 is not rejected.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    /**
     * Null until set, so callers that format it must check for null first.
     */
    public BigDecimal getReward() {
        return reward;
    }

    public void setReward(BigDecimal reward) {
        this.reward = reward;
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
}
