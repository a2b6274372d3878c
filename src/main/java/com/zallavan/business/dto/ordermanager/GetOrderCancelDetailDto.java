/*
 * Holds the detail of one refund request: reason and description, apply time, proof image string,
 * request and refund status codes, return-goods flag and address, shop name and phone, refund
 * amount, refund time and refuse reason. All codes and flags are Strings, not ints, so checks must
 * use String.equals with values such as "1", because == compares references.
 */
package com.zallavan.business.dto.ordermanager;

import java.math.BigDecimal;

/**
 * 退款详情
 */
public class GetOrderCancelDetailDto {
    /**
     * reason and reasonDesc are stored separately; nothing joins them.
     */
    private String reason;
    private String reasonDesc;
    private String applyTime;
    /** 凭证图片，逗号分隔 */
    private String imageList;
    /** "1" 至 "4" */
    private String status;
    /** "1" 为需退货 */
    private String needReturnGoods;
    /** 退货地址 */
    private String address;
    private String shopName;
    private String shopPhone;
    /** 退款金额 */
    private BigDecimal refund;
    /**
     * refundTime and refuseReason are plain strings and stay null until set.
     */
    private String refundTime;
    private String refuseReason;
    /** "1" 至 "3" */
    private String refundStatus;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    /**
     * Returns the raw joined string, and splitting on commas is left to the caller: "a.jpg,b.jpg"
     * gives two paths. An empty string passed to String.split gives one empty element, not none.
     */
    public String getImageList() {
        return imageList;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The value is null when unset, so writing "1".equals(value) avoids a NullPointerException.
     */
    public String getNeedReturnGoods() {
        return needReturnGoods;
    }

    public void setNeedReturnGoods(String needReturnGoods) {
        this.needReturnGoods = needReturnGoods;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public BigDecimal getRefund() {
        return refund;
    }

    public void setRefund(BigDecimal refund) {
        this.refund = refund;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }
}
