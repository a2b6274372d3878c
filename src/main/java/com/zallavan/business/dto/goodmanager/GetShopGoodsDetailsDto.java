/*
 * Holds one stock-change record for a product: identity, prices as BigDecimal, stock, creation and
 * modification times, and a change-type code.
 */
package com.zallavan.business.dto.goodmanager;

import java.math.BigDecimal;

/**
 * 商品库存明细的一条记录
 */
public class GetShopGoodsDetailsDto {
    /**
     * Record id.
     */
    private int id;
    private String title;
    private String image;
    private String barcode;
    /** 库存 */
    private int store;
    /** 售价 */
    private BigDecimal price;
    /** 进价 */
    private BigDecimal costPrice;
    /** 市场价 */
    private BigDecimal mktPrice;
    /**
     * Creation time kept as text and not parsed here.
     */
    private String createdTime;
    /**
     * Modification time as text, unlike InventoryDetailsDto, which keeps it as a Long in
     * milliseconds.
     */
    private String modifiedTime;
    /** 变动类型：1、2、3 */
    private int changeStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * Returns 0 if never set.
     */
    public int getStore() {
        return store;
    }

    public void setStore(int store) {
        this.store = store;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public BigDecimal getMktPrice() {
        return mktPrice;
    }

    public void setMktPrice(BigDecimal mktPrice) {
        this.mktPrice = mktPrice;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    /**
     * Returns one of the three documented codes, or 0 if never set.
     */
    public int getChangeStatus() {
        return changeStatus;
    }

    public void setChangeStatus(int changeStatus) {
        this.changeStatus = changeStatus;
    }
}
