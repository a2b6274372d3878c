/*
 * Represents one page of red packet records: the paging fields describe the page, and content
 * holds its ContentBean entries. The setters store values as given, so page numbers, counts and
 * the list are never checked against each other. content stays null until setContent is called.
 */
package com.zallavan.business.dto.business;

import java.io.Serializable;
import java.util.List;

public class StoreRedPacketDto {

    /**
     * orderDirection and orderProperty are free text, and nothing here restricts them to
     * particular values.
     */
    private String orderDirection;
    private String orderProperty;
    private int pageNumber;
    private int pageSize;
    private int total;
    /**
     * totalPages is stored, not derived. With total 45 and pageSize 20, a ceiling division would
     * give 3, yet getTotalPages() returns whatever setTotalPages last stored, which is 0 by
     * default.
     */
    private int totalPages;
    /**
     * The list is kept by reference, so changes made through getContent() show up in this object.
     * A null list has to be checked before iterating.
     */
    private List<ContentBean> content;

    public String getOrderDirection() {
        return this.orderDirection;
    }

    public void setOrderDirection(String orderDirection) {
        this.orderDirection = orderDirection;
    }

    public String getOrderProperty() {
        return this.orderProperty;
    }

    public void setOrderProperty(String orderProperty) {
        this.orderProperty = orderProperty;
    }

    public int getPageNumber() {
        return this.pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return this.total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalPages() {
        return this.totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<ContentBean> getContent() {
        return this.content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Each entry describes one red packet and implements Serializable, while the outer page class
     * does not. With no declared serialVersionUID, the runtime derives one from the class shape.
     * Adding, removing or retyping a field therefore changes it, and entries serialized earlier
     * then fail to read back.
     */
    public static class ContentBean implements Serializable {
        /**
         * Two time windows, one for sending and one for use, each held as a start and an end long.
         * No check keeps a start at or before its end.
         */
        private long cansendEndTime;
        private long cansendStartTime;
        private long canuseEndTime;
        private long canuseStartTime;
        /**
         * circulation, sendQuantity and uesdQuantity are independent ints, and nothing keeps these
         * counts in any order relative to each other.
         */
        private int circulation;
        private long createdTime;
        /**
         * deductMoney is an int here but a BigDecimal in RedPacketDto. Moving 12.50 from there
         * with intValue() gives 12, dropping the fraction.
         */
        private int deductMoney;
        private String hongbaoDesc;
        private String hongbaoName;
        private String hongbaoPrefix;
        /**
         * hongbaoStatus, isPlatform and usedPlatform are plain int codes with no range check, and
         * an unset one reads as 0.
         */
        private int hongbaoStatus;
        /**
         * id is int while RedPacketDto's hongbaoId is long, so a value above 2,147,483,647 cast
         * into it loses its high bits.
         */
        private int id;
        private int isPlatform;
        private int sendQuantity;
        private int shopId;
        private int uesdQuantity;
        private String url;
        private int usedPlatform;


        public long getCansendEndTime() {
            return this.cansendEndTime;
        }

        public void setCansendEndTime(long cansendEndTime) {
            this.cansendEndTime = cansendEndTime;
        }

        public long getCansendStartTime() {
            return this.cansendStartTime;
        }

        public void setCansendStartTime(long cansendStartTime) {
            this.cansendStartTime = cansendStartTime;
        }

        public long getCanuseEndTime() {
            return this.canuseEndTime;
        }

        public void setCanuseEndTime(long canuseEndTime) {
            this.canuseEndTime = canuseEndTime;
        }

        public long getCanuseStartTime() {
            return this.canuseStartTime;
        }

        public void setCanuseStartTime(long canuseStartTime) {
            this.canuseStartTime = canuseStartTime;
        }

        public int getCirculation() {
            return this.circulation;
        }

        public void setCirculation(int circulation) {
            this.circulation = circulation;
        }

        public long getCreatedTime() {
            return this.createdTime;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        public int getDeductMoney() {
            return this.deductMoney;
        }

        public void setDeductMoney(int deductMoney) {
            this.deductMoney = deductMoney;
        }

        public String getHongbaoDesc() {
            return this.hongbaoDesc;
        }

        public void setHongbaoDesc(String hongbaoDesc) {
            this.hongbaoDesc = hongbaoDesc;
        }

        public String getHongbaoName() {
            return this.hongbaoName;
        }

        public void setHongbaoName(String hongbaoName) {
            this.hongbaoName = hongbaoName;
        }

        public String getHongbaoPrefix() {
            return this.hongbaoPrefix;
        }

        public void setHongbaoPrefix(String hongbaoPrefix) {
            this.hongbaoPrefix = hongbaoPrefix;
        }

        public int getHongbaoStatus() {
            return this.hongbaoStatus;
        }

        public void setHongbaoStatus(int hongbaoStatus) {
            this.hongbaoStatus = hongbaoStatus;
        }

        public int getId() {
            return this.id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsPlatform() {
            return this.isPlatform;
        }

        public void setIsPlatform(int isPlatform) {
            this.isPlatform = isPlatform;
        }

        public int getSendQuantity() {
            return this.sendQuantity;
        }

        public void setSendQuantity(int sendQuantity) {
            this.sendQuantity = sendQuantity;
        }

        public int getShopId() {
            return this.shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getUesdQuantity() {
            return this.uesdQuantity;
        }

        public void setUesdQuantity(int uesdQuantity) {
            this.uesdQuantity = uesdQuantity;
        }

        public String getUrl() {
            return this.url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getUsedPlatform() {
            return this.usedPlatform;
        }

        public void setUsedPlatform(int usedPlatform) {
            this.usedPlatform = usedPlatform;
        }

    }
}
