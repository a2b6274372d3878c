/*
 * Holds one order row of the sales detail list: shop name, bn, creation time as a string, three
 * money amounts, a pay type code and the item lines. It has only getters and setters and computes
 * or checks nothing, so object fields stay null and int fields stay 0 until a setter runs.
 */
package com.zallavan.business.dto.operatemanagercenter;

import com.zallavan.business.dto.ordermanager.GetGoodsOrderDetailsDto;

import java.math.BigDecimal;
import java.util.List;

/**
 * 销售明细的一条订单
 */
public class GetSellDetailListDto {
    private String shopName;
    private String bn;
    private String createdTime;
    /**
     * All three amounts are BigDecimal, so money keeps exact decimal digits. No relation among
     * totalFee, discountFee and payment is enforced here.
     */
    private BigDecimal totalFee;
    private BigDecimal discountFee;
    private BigDecimal payment;
    private int payType;
    /**
     * The item type reuses the goods-order item fields title, num and price without adding any. It
     * inherits Serializable from that parent.
     */
    private List<TradeOrderItemListBean> tradeOrderItemList;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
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

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    public BigDecimal getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(BigDecimal discountFee) {
        this.discountFee = discountFee;
    }

    public BigDecimal getPayment() {
        return payment;
    }

    public void setPayment(BigDecimal payment) {
        this.payment = payment;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public List<TradeOrderItemListBean> getTradeOrderItemList() {
        return tradeOrderItemList;
    }

    public void setTradeOrderItemList(List<TradeOrderItemListBean> tradeOrderItemList) {
        this.tradeOrderItemList = tradeOrderItemList;
    }

    /**
     * 订单中的一件商品
     */
    public static class TradeOrderItemListBean extends GetGoodsOrderDetailsDto.TradeOrderItemListDto {
    }
}
