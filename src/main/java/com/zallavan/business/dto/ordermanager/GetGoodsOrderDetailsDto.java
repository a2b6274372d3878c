/*
 * Holds the full detail of one goods order: type and status codes, receiver contact, post fee and
 * payment, bn, several times as strings, pay and delivery codes, coupon and red-packet amounts as
 * strings, the buyer IM value, shop name and the item lines. The nested item type carries title,
 * num and price and implements Serializable. It is the base that the sales detail item and the
 * goods order list item both extend.
 */
package com.zallavan.business.dto.ordermanager;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 商品订单详情（也用于退款订单详情）
 */
public class GetGoodsOrderDetailsDto {
    /** 0 为线下收款 */
    private int type;
    /** 订单状态 */
    private int status;
    /**
     * Receiver name, address and mobile are free strings with no format check.
     */
    private String receiverName;
    private String receiverAddress;
    private String receiverMobile;
    /** 运费 */
    private BigDecimal postFee;
    /** 实付金额 */
    private BigDecimal payment;
    /** 订单编号 */
    private String bn;
    /**
     * Times are stored as the strings set; there is no parsing and no time zone handling here.
     */
    private String createdTime;
    private String payTime;
    /** 支付方式 0 至 11 */
    private int payType;
    /** 配送方式：1 自取，2 送货上门，3 快递 */
    private int deliveryStatus;
    /** 发货时间 */
    private String consignTime;
    private String applyRefundTime;
    /** 优惠券金额，"0" 为未用 */
    private String couponPrice;
    /** 红包金额，"0" 为未用 */
    private String hongbaoPrice;
    /** 买家聊天账号 */
    private String userIM;
    private String shopName;
    /**
     * Only the nested item type implements Serializable, not this outer class. The list is null
     * until set.
     */
    private List<TradeOrderItemListDto> tradeOrderItemList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public BigDecimal getPostFee() {
        return postFee;
    }

    public void setPostFee(BigDecimal postFee) {
        this.postFee = postFee;
    }

    public BigDecimal getPayment() {
        return payment;
    }

    public void setPayment(BigDecimal payment) {
        this.payment = payment;
    }

    public String getBn() {
        return bn;
    }

    public void setBn(String bn) {
        this.bn = bn;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(int deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getConsignTime() {
        return consignTime;
    }

    public void setConsignTime(String consignTime) {
        this.consignTime = consignTime;
    }

    public String getApplyRefundTime() {
        return applyRefundTime;
    }

    public void setApplyRefundTime(String applyRefundTime) {
        this.applyRefundTime = applyRefundTime;
    }

    /**
     * The amount comes back as the raw string, so a caller must compare it with "0" as text or
     * parse it first. Note that "0.00" is not equal to "0" under String.equals.
     */
    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getHongbaoPrice() {
        return hongbaoPrice;
    }

    public void setHongbaoPrice(String hongbaoPrice) {
        this.hongbaoPrice = hongbaoPrice;
    }

    public String getUserIM() {
        return userIM;
    }

    public void setUserIM(String userIM) {
        this.userIM = userIM;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<TradeOrderItemListDto> getTradeOrderItemList() {
        return tradeOrderItemList;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through this
     * object.
     */
    public void setTradeOrderItemList(List<TradeOrderItemListDto> tradeOrderItemList) {
        this.tradeOrderItemList = tradeOrderItemList;
    }

    /**
     * 订单中的一件商品
     */
    public static class TradeOrderItemListDto implements Serializable {
        /**
         * title, num and price are inherited by both subclasses named TradeOrderItemListBean, so
         * renaming them changes those types too.
         */
        private String title;
        /**
         * An unset quantity reads as 0. price is per unit and no line total is computed: price
         * 3.00 with num 2 is 6.00 only if the caller multiplies.
         */
        private int num;
        /** 单价 */
        private BigDecimal price;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }
    }
}
