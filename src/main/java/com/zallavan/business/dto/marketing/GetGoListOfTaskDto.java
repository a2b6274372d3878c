/*
 * Holds one group-buy activity that can be attached to a task: id, name, cover image and price.
 * Price is a BigDecimal so amounts stay exact. Price and the strings are null until set, and the
 * id is 0.
 */
package com.zallavan.business.dto.marketing;

import java.math.BigDecimal;

/**
 * 可用于任务的拼购活动
 */
public class GetGoListOfTaskDto {
    private int id;
    private String name;
    private String defaultImage;
    private BigDecimal price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
