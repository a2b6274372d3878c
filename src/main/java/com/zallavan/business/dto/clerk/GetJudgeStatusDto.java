/*
 * Holds a clerk's withdrawal-eligibility review status as one int code.
 */
package com.zallavan.business.dto.clerk;

/**
 * 营业员提现资格审核状态
 */
public class GetJudgeStatusDto {
    /** 0 未通过，1 已通过，2 审核中，3 未申请 */
    private int status;

    /**
     * Returns 0 if never set, which the field comment reads as not passed.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
