/*
 * Holds one product specification offered for flash sale: its id, a second item id, title, price,
 * default image and spec text. GetProductListDto extends it unchanged, so changes here also alter
 * that type.
 */
package com.zallavan.business.dto.marketing;

import java.math.BigDecimal;

/**
 * 可参加秒杀的商品（一个规格）
 */
public class GetSeckillGoodsListDto {
    /** skuId */
    private int id;
    /**
     * Distinct from id; nothing here requires it to be unique across rows.
     */
    private int item_id;
    private String title;
    private BigDecimal price;
    private String default_image;
    /**
     * Free text as given; not parsed here.
     */
    private String spec_info;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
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

    public String getDefault_image() {
        return default_image;
    }

    public void setDefault_image(String default_image) {
        this.default_image = default_image;
    }

    public String getSpec_info() {
        return spec_info;
    }

    public void setSpec_info(String spec_info) {
        this.spec_info = spec_info;
    }
}
