/*
 * Holds the detail of one group-buy order for display: status code, receiver contact, product
 * picture and name, luckNumber, unit price and purchase count, the fee amounts, creation and pay
 * times, courier, pay type, the raw CODES string, the IM value and the shop name. It has only
 * getters and setters and derives or validates nothing. Times are kept as strings exactly as set,
 * and money is kept as BigDecimal.
 */
package com.zallavan.business.dto.ordermanager;

import java.math.BigDecimal;

/**
 * 拼购订单详情
 */
public class GetGoOrderDetailsDto {
    /**
     * Status is a bare int code with no range check here, and an unset value reads as 0.
     */
    private int status;
    private String receiverName;
    private String receiverAddress;
    private String receiverMobile;
    private String pic;
    private String name;
    /** 中奖号码 */
    private String luckNumber;
    /**
     * The price and purchase count are stored separately and this class never multiplies them. Any
     * total is left to the caller, e.g. price 2.50 with num 4 gives 10.00.
     */
    private BigDecimal price;
    /** 购买次数 */
    private int num;
    /**
     * postFee, discountFee and payment are independent values; no formula ties payment to the
     * other two here.
     */
    private BigDecimal postFee;
    private BigDecimal discountFee;
    private BigDecimal payment;
    /**
     * Both times are plain strings with no parsing, so their format is whatever was set.
     */
    private String createdTime;
    private String payTime;
    private String expressCompany;
    private int payType;
    /** 夺宝号码，形如 "[a,b,...]" */
    private String CODES;
    /** 买家聊天账号 */
    private String IM;
    private String shopName;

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLuckNumber() {
        return luckNumber;
    }

    public void setLuckNumber(String luckNumber) {
        this.luckNumber = luckNumber;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public BigDecimal getPostFee() {
        return postFee;
    }

    public void setPostFee(BigDecimal postFee) {
        this.postFee = postFee;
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

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * Returns the raw string unparsed, and splitting the bracketed list into separate codes is
     * left to the caller. For example, "[3,7]" comes back as that single string.
     */
    public String getCODES() {
        return CODES;
    }

    public void setCODES(String CODES) {
        this.CODES = CODES;
    }

    public String getIM() {
        return IM;
    }

    public void setIM(String IM) {
        this.IM = IM;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
