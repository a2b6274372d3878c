/*
 * Holds one row of the goods order list: id, buyer nickname, payment and post fee, delivery, pay
 * and status codes, the delivery template name and the item lines. Its item type extends the
 * goods-order detail item, adds sku info and a picture to title, num and price, and inherits
 * Serializable from it.
 */
package com.zallavan.business.dto.ordermanager;

import java.math.BigDecimal;
import java.util.List;

/**
 * 商品订单列表的一项
 */
public class GetGoodsOrderListDto {
    private int id;
    private String nickname;
    /**
     * payment and postFee are separate BigDecimal values; no total or subtraction is done here.
     */
    private BigDecimal payment;
    private BigDecimal postFee;
    /** 配送方式：1 自取，2 送货上门，3 快递 */
    private int deliveryStatus;
    /** 配送模板名称 */
    private String dlytmplNmae;
    /** 5 至 8 为线下支付 */
    private int payType;
    /** 40 为已评价 */
    private int status;
    /**
     * Each item inherits Serializable, but this row itself does not implement it.
     */
    private List<TradeOrderItemListBean> tradeOrderItemList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public BigDecimal getPayment() {
        return payment;
    }

    public void setPayment(BigDecimal payment) {
        this.payment = payment;
    }

    public BigDecimal getPostFee() {
        return postFee;
    }

    public void setPostFee(BigDecimal postFee) {
        this.postFee = postFee;
    }

    public int getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(int deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    /**
     * The accessor names follow the field spelling dlytmplNmae, so renaming the field also renames
     * the getter and setter that callers use.
     */
    public String getDlytmplNmae() {
        return dlytmplNmae;
    }

    public void setDlytmplNmae(String dlytmplNmae) {
        this.dlytmplNmae = dlytmplNmae;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<TradeOrderItemListBean> getTradeOrderItemList() {
        return tradeOrderItemList;
    }

    public void setTradeOrderItemList(List<TradeOrderItemListBean> tradeOrderItemList) {
        this.tradeOrderItemList = tradeOrderItemList;
    }

    /**
     * 订单中的一件商品，经 Bundle 在页面间传递
     */
    public static class TradeOrderItemListBean extends GetGoodsOrderDetailsDto.TradeOrderItemListDto {
        /** 规格 */
        private String skuInfo;
        /**
         * skuInfo and pic are both Strings, so the subclass stays serializable like its parent.
         */
        private String pic;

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
    }
}
