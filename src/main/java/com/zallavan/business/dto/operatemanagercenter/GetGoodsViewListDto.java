/*
 * Holds one product in the view-count and sales rankings: id, image, title, three prices, stock,
 * modification time, view count and sold quantity. The class does no sorting or ranking itself;
 * the order comes from whoever builds the list.
 */
package com.zallavan.business.dto.operatemanagercenter;

import java.math.BigDecimal;

/**
 * 商品排行（浏览量、销量）的一项
 */
public class GetGoodsViewListDto {
    private int id;
    private String defaultImage;
    private String title;
    /**
     * costPrice, price and mktPrice are three independent amounts. Margin, such as price 80.00
     * minus costPrice 50.00 giving 30.00, is left to callers.
     */
    private BigDecimal costPrice;
    private BigDecimal price;
    private BigDecimal mktPrice;
    /** 库存 */
    private int realStore;
    /**
     * Text as given. Its accessors keep the underscore, as in getModified_time.
     */
    private String modified_time;
    /** 浏览量 */
    private int viewVount;
    /** 销量 */
    private int soldQuantity;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getMktPrice() {
        return mktPrice;
    }

    public void setMktPrice(BigDecimal mktPrice) {
        this.mktPrice = mktPrice;
    }

    public int getRealStore() {
        return realStore;
    }

    public void setRealStore(int realStore) {
        this.realStore = realStore;
    }

    public String getModified_time() {
        return modified_time;
    }

    public void setModified_time(String modified_time) {
        this.modified_time = modified_time;
    }

    /**
     * getViewVount and setViewVount follow the field name viewVount as written.
     */
    public int getViewVount() {
        return viewVount;
    }

    public void setViewVount(int viewVount) {
        this.viewVount = viewVount;
    }

    public int getSoldQuantity() {
        return soldQuantity;
    }

    public void setSoldQuantity(int soldQuantity) {
        this.soldQuantity = soldQuantity;
    }
}
