/*
 * Holds one page of printable summary rows together with the paging numbers total, pageNumber,
 * totalPages and pageSize. Each row is a GoListBean carrying an id, a creation time and totals
 * split by payment channel and fee kind, almost all as strings. The paging values are stored as
 * given; nothing here derives totalPages from total and pageSize or checks that the list length
 * matches pageSize.
 */
package com.zallavan.business.dto.business;

import java.util.List;

/**
 * 描述：订单打印拉取拳拍购的字段
 */
public class PrintFormFightpurseDto {
    /**
     * All four paging fields are primitive ints that read 0 until set, so these fields alone
     * cannot tell an unset page from an empty one.
     */
    private int total;
    private int pageNumber;
    private int totalPages;
    private int pageSize;
    /**
     * The list reference is stored as given and returned as is, so it may be null.
     */
    private List<GoListBean> goList;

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

    public List<GoListBean> getGoList() {
        return goList;
    }

    public void setGoList(List<GoListBean> goList) {
        this.goList = goList;
    }

    /**
     * Unlike OrderListBean in PrintFormNormalDto, this row has no cash, UnionPay, red-packet or
     * coupon fields, and it does not implement Serializable.
     */
    public static class GoListBean {
        /**
         * The money totals are strings, so summing them needs parsing first, and their format is
         * whatever the setter received.
         */
        private String aliPayTotalPrice;
        /**
         * A primitive long that reads 0 until set.
         */
        private long createdTime;
        private String discountFeeTotalPrice;
        private String exchangeCostTotalPrice;
        private int id;
        /**
         * The count is a string too, not an int.
         */
        private String numTotal;
        private String paymentTotalPrice;
        private String totalPrice;
        private String walletTotalPrice;
        private String weixinPayTotalPrice;

        public String getAliPayTotalPrice() {
            return aliPayTotalPrice;
        }

        public void setAliPayTotalPrice(String aliPayTotalPrice) {
            this.aliPayTotalPrice = aliPayTotalPrice;
        }

        public String getWalletTotalPrice() {
            return walletTotalPrice;
        }

        public void setWalletTotalPrice(String walletTotalPrice) {
            this.walletTotalPrice = walletTotalPrice;
        }

        public String getWeixinPayTotalPrice() {
            return weixinPayTotalPrice;
        }

        public void setWeixinPayTotalPrice(String weixinPayTotalPrice) {
            this.weixinPayTotalPrice = weixinPayTotalPrice;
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
    }
}
