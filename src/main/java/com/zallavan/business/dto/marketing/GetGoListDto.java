/*
 * Holds one group-buy activity row: id, creation date, name, progress as joined and target share
 * counts, audit status and activity status. All are plain properties, and the status codes are
 * stored as given without range checks.
 */
package com.zallavan.business.dto.marketing;

/**
 * 拼购活动列表的一项
 */
public class GetGoListDto {
    private int id;
    /**
     * Kept as unparsed text.
     */
    private String createDate;
    private String name;
    /** 已参与份数 */
    private int joined;
    /** 目标份数 */
    private int target;
    /** 审核状态：0 未通过，1 通过，2 审核中 */
    private int auditStatus;
    /** 活动状态：1 至 5 */
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Together with getTarget this gives progress; for example, joined 3 of target 10 is 30%. This
     * class computes no ratio, and any caller that divides must guard against a target of 0.
     */
    public int getJoined() {
        return joined;
    }

    public void setJoined(int joined) {
        this.joined = joined;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
