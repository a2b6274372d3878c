/*
 * Holds one product found by barcode: barcode, item id, image, title and price, with plain getters
 * and setters. GetGoodListDto extends it with an id.
 */
package com.zallavan.business.dto.gather;

import java.math.BigDecimal;

/**
 * 按条形码查到的商品
 */
public class GetGoodListByBarcodeDto {
    private String barcode;
    /**
     * Field names keep their underscores, and the getters and setters follow them.
     */
    private int item_id;
    private String default_image;
    private String title;
    /**
     * Price as BigDecimal so cents stay exact. It is null if never set.
     */
    private BigDecimal price;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public String getDefault_image() {
        return default_image;
    }

    public void setDefault_image(String default_image) {
        this.default_image = default_image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
