/*
 * Holds the goods card shown in chat: a title, a BigDecimal price that keeps exact decimal
 * amounts, and a list of image strings. The setter keeps the list it is given, and the getter
 * returns that same list.
 */
package com.zallavan.business.dto.shopmanage;

import java.math.BigDecimal;
import java.util.List;

/**
 * 商品详情（聊天商品卡片）
 */
public class GoodsDetailsDto {
    private String title;
    private BigDecimal price;
    private List<String> listImage;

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

    public List<String> getListImage() {
        return listImage;
    }

    public void setListImage(List<String> listImage) {
        this.listImage = listImage;
    }
}
