/*
 * Holds the product data fetched for editing: images, specs and SKUs typed with PostGoodInfoDto's
 * nested classes, stock, description, delivery settings, sort order and barcode.
 */
package com.zallavan.business.dto.goodmanager;

import java.util.List;

/**
 * 编辑商品时取回的商品信息
 */
public class EditorShopGoodsDto {
    /** 图片地址，逗号分隔 */
    private String listImage;
    /**
     * Spec entries, typed with PostGoodInfoDto's nested class.
     */
    private List<PostGoodInfoDto.SpecDescDto> spec_desc;
    /**
     * SKU entries, typed with PostGoodInfoDto's nested class.
     */
    private List<PostGoodInfoDto.SkuDescDto> sku_desc;
    /** 库存 */
    private int store;
    /** 商品描述 */
    private String desc;
    /**
     * Free-shipping setting as an int code.
     */
    private int free_post;
    /** 是否可自提 */
    private int canZiti;
    /**
     * Delivery template id; its display name is in deliveryTmplName.
     */
    private int deliveryTmplId;
    private String deliveryTmplName;
    /**
     * Sort value.
     */
    private int sort;
    /**
     * Product barcode.
     */
    private String barcode;

    /**
     * Returns one comma-separated string, so split it on commas to get each address: "a.jpg,b.jpg"
     * yields two entries.
     */
    public String getListImage() {
        return listImage;
    }

    public void setListImage(String listImage) {
        this.listImage = listImage;
    }

    public List<PostGoodInfoDto.SpecDescDto> getSpec_desc() {
        return spec_desc;
    }

    public void setSpec_desc(List<PostGoodInfoDto.SpecDescDto> spec_desc) {
        this.spec_desc = spec_desc;
    }

    public List<PostGoodInfoDto.SkuDescDto> getSku_desc() {
        return sku_desc;
    }

    public void setSku_desc(List<PostGoodInfoDto.SkuDescDto> sku_desc) {
        this.sku_desc = sku_desc;
    }

    public int getStore() {
        return store;
    }

    public void setStore(int store) {
        this.store = store;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getFree_post() {
        return free_post;
    }

    public void setFree_post(int free_post) {
        this.free_post = free_post;
    }

    /**
     * Returns the self-pickup setting as an int, not a boolean.
     */
    public int getCanZiti() {
        return canZiti;
    }

    public void setCanZiti(int canZiti) {
        this.canZiti = canZiti;
    }

    public int getDeliveryTmplId() {
        return deliveryTmplId;
    }

    public void setDeliveryTmplId(int deliveryTmplId) {
        this.deliveryTmplId = deliveryTmplId;
    }

    public String getDeliveryTmplName() {
        return deliveryTmplName;
    }

    public void setDeliveryTmplName(String deliveryTmplName) {
        this.deliveryTmplName = deliveryTmplName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }
}
