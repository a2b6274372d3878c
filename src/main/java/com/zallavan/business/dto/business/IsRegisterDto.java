package com.zallavan.business.dto.business;

/**
 * An unset isApplyState reads as 0, which the field note lists as not applied, the same meaning as
 * -1.
 */
public class IsRegisterDto {
    /**商店注册状态 1 注册申请 2 审核中 3 已审核 4 注册失败*/
    private int intState;

    /**申请状态  -1 未申请拳拍购   0未申请拳拍购   1 审核不通过  2 已申请   3已通过*/
    private int isApplyState;

    public int getIsApplyState() {
        return isApplyState;
    }

    public void setIsApplyState(int isApplyState) {
        this.isApplyState = isApplyState;
    }

    public int getIntState() {
        return intState;
    }

    public void setIntState(int intState) {
        this.intState = intState;
    }
}
