/*
 * Holds one refund order list row: refund id, audit status and refund status as separate int
 * codes, buyer name, goods title, sku info, picture, quantity, and the paid and refund amounts.
 * Nothing is derived here, and both statuses read 0 when unset.
 */
package com.zallavan.business.dto.ordermanager;

import java.math.BigDecimal;

/**
 * 退款订单列表的一项
 */
public class GetRefundOrderListDto {
    /** 退款单 id */
    private int id;
    /** 审核状态 */
    private int status;
    /** 退款状态 */
    private int refundsStatus;
    /**
     * Unlike the goods order rows, this row holds a single item's title, sku info and picture
     * directly instead of an item list.
     */
    private String userName;
    private String title;
    private String skuInfo;
    private String pic;
    private int num;
    /**
     * payment and refund are independent BigDecimal values; nothing here checks that refund stays
     * at or below payment.
     */
    private BigDecimal payment;
    private BigDecimal refund;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRefundsStatus() {
        return refundsStatus;
    }

    public void setRefundsStatus(int refundsStatus) {
        this.refundsStatus = refundsStatus;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSkuInfo() {
        return skuInfo;
    }

    public void setSkuInfo(String skuInfo) {
        this.skuInfo = skuInfo;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public BigDecimal getPayment() {
        return payment;
    }

    public void setPayment(BigDecimal payment) {
        this.payment = payment;
    }

    public BigDecimal getRefund() {
        return refund;
    }

    public void setRefund(BigDecimal refund) {
        this.refund = refund;
    }
}
