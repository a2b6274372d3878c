/*
 * Holds one product that can be attached to a task: id, title, cover image and price. Its shape
 * matches the group-buy option class, except that the name field is called title here. Price stays
 * null until set.
 */
package com.zallavan.business.dto.marketing;

import java.math.BigDecimal;

/**
 * 可用于任务的商品
 */
public class GetGoodsListOfTaskDto {
    private int id;
    private String title;
    private String defaultImage;
    private BigDecimal price;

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

    public String getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
