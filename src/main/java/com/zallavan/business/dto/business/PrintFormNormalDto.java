/*
 * Holds one page of printable order summary rows with the same four paging numbers as
 * PrintFormFightpurseDto. Each row is an OrderListBean with an id, a creation time and
 * per-payment-channel totals as strings, plus red-packet and coupon amounts as BigDecimal. The
 * nested row class implements Serializable and the outer class does not.
 */
package com.zallavan.business.dto.business;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 描述：订单打印拉取普通订单字段
 */
public class PrintFormNormalDto {

    /**
     * The paging fields are primitive ints defaulting to 0. totalPages is not derived from total
     * and pageSize here, so total 45 with pageSize 20 gives totalPages 3 only if the caller sets
     * it that way.
     */
    private int total;
    private int pageNumber;
    private int totalPages;
    private int pageSize;
    /**
     * Stored and returned by reference, and null until set.
     */
    private List<OrderListBean> orderList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * Compared with GoListBean, rows here add cash and UnionPay totals plus the two BigDecimal
     * amounts, and they are Serializable.
     */
    public static class OrderListBean implements Serializable{
        /**
         * The channel totals are strings, so adding them to the BigDecimal red-packet and coupon
         * amounts means parsing them first.
         */
        private String aliPayTotalPrice;
        private String cashTotalPrice;
        /**
         * Primitive long, 0 until set.
         */
        private long createdTime;
        private String discountFeeTotalPrice;
        private String exchangeCostTotalPrice;
        /**
         * A primitive int id that reads 0 until set.
         */
        private int id;
        private String numTotal;
        private String paymentTotalPrice;
        private String totalPrice;
        private String unionpayTotalPrice;
        private String walletTotalPrice;
        private String weixinPayTotalPrice;
        /**
         * These two are BigDecimal while every other total in the row is a string, so here a null
         * means the amount is unset rather than an empty text.
         */
        private BigDecimal hongbaoComeIn; //红包
        private BigDecimal couponsComeIn; //代金券

        /**
         * Returns the stored BigDecimal, which is null until set.
         */
        public BigDecimal getHongbaoComeIn() {
            return hongbaoComeIn;
        }

        public void setHongbaoComeIn(BigDecimal hongbaoComeIn) {
            this.hongbaoComeIn = hongbaoComeIn;
        }

        public BigDecimal getCouponsComeIn() {
            return couponsComeIn;
        }

        public void setCouponsComeIn(BigDecimal couponsComeIn) {
            this.couponsComeIn = couponsComeIn;
        }

        public String getAliPayTotalPrice() {
            return aliPayTotalPrice;
        }

        public void setAliPayTotalPrice(String aliPayTotalPrice) {
            this.aliPayTotalPrice = aliPayTotalPrice;
        }

        public String getCashTotalPrice() {
            return cashTotalPrice;
        }

        public void setCashTotalPrice(String cashTotalPrice) {
            this.cashTotalPrice = cashTotalPrice;
        }

        public String getWalletTotalPrice() {
            return walletTotalPrice;
        }

        public void setWalletTotalPrice(String walletTotalPrice) {
            this.walletTotalPrice = walletTotalPrice;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        public String getDiscountFeeTotalPrice() {
            return discountFeeTotalPrice;
        }

        public void setDiscountFeeTotalPrice(String discountFeeTotalPrice) {
            this.discountFeeTotalPrice = discountFeeTotalPrice;
        }

        public String getExchangeCostTotalPrice() {
            return exchangeCostTotalPrice;
        }

        public void setExchangeCostTotalPrice(String exchangeCostTotalPrice) {
            this.exchangeCostTotalPrice = exchangeCostTotalPrice;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNumTotal() {
            return numTotal;
        }

        public void setNumTotal(String numTotal) {
            this.numTotal = numTotal;
        }

        public String getPaymentTotalPrice() {
            return paymentTotalPrice;
        }

        public void setPaymentTotalPrice(String paymentTotalPrice) {
            this.paymentTotalPrice = paymentTotalPrice;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getUnionpayTotalPrice() {
            return unionpayTotalPrice;
        }

        public void setUnionpayTotalPrice(String unionpayTotalPrice) {
            this.unionpayTotalPrice = unionpayTotalPrice;
        }

        public String getWeixinPayTotalPrice() {
            return weixinPayTotalPrice;
        }

        public void setWeixinPayTotalPrice(String weixinPayTotalPrice) {
            this.weixinPayTotalPrice = weixinPayTotalPrice;
        }
    }
}
