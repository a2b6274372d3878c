/*
 * Lists the three audit states, each pairing a numeric code (0 pending, 1 passed, 2 rejected) with
 * a Chinese display label. Nothing here maps a code back to its constant.
 */
package com.zallavan.business.enums;

public enum AuditStatusEnum {
    PENDING_AUDIT(0, "待审核"),
    AUDIT_THROUGH(1, "审核通过"),
    AUDIT_DISAPPROVED(2, "审核不通过");

    private int auditStatusCode;
    private String auditStatusName;

    AuditStatusEnum(int auditStatusCode, String auditStatusName) {
        this.auditStatusCode = auditStatusCode;
        this.auditStatusName = auditStatusName;
    }

    public int getAuditStatusCode(){
        return auditStatusCode;
    }

    public String getAuditStatusName(){
        return auditStatusName;
    }
}
