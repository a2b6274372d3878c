/*
 * Holds one stock-detail record with read-only getters: a title, three prices as double, a stock
 * count and a modification time in milliseconds.
 */
package com.zallavan.business.dto.business;

/**
 * 库存明细
 */
public class InventoryDetailsDto {

    /**
     * 一条库存明细记录
     */
    public static class ListBean {
        /**
         * Record title as shown in the list.
         */
        private String title;
        /**
         * 进价
         */
        private double costPrice;
        /**
         * 售价
         */
        private double price;
        /**
         * 市场价
         */
        private double mktPrice;
        /**
         * 库存
         */
        private int store;
        /**
         * 修改时间（毫秒）
         */
        private Long modifiedTime;

        public String getTitle() {
            return title;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public double getPrice() {
            return price;
        }

        public double getMktPrice() {
            return mktPrice;
        }

        public int getStore() {
            return store;
        }

        /**
         * Returns a boxed Long, which is null if the value was never set. Unboxing it to long in
         * that case throws NullPointerException.
         */
        public Long getModifiedTime() {
            return modifiedTime;
        }
    }
}
