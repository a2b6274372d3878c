/*
 * Lists repayment statuses as boxed Integer codes with Chinese labels. The codes are spaced in
 * tens (0, 10, 20, 30, 40), with 11 placed after 10 and 21 after 20. Declaration order follows
 * ascending code order.
 */
package com.zallavan.business.enums;

/**
 * Description:还款-状态
 */
public enum RepaymentEnum {
    NEW(0, "申请中"),
    APPROVAL(10, "待确认"),
    REFUSE(11, "已拒绝"),
    CONFIRM(20, "确认贷款"),
    CANCEL(21, "取消贷款"),
    LOANED(30, "使用中"),
    COMPLETE(40, "已还完");

    private Integer statusCode;
    private String status;

    RepaymentEnum(Integer statusCode, String status) {
        this.statusCode = statusCode;
        this.status = status;

    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getStatus() {
        return status;
    }

}
