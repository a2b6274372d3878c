/*
 * Holds one product line of an order edit, with its sku id, item id and quantity all kept as
 * Strings.
 */
package com.zallavan.business.dto.business;

/**
 * 修改订单时提交的一条商品，由 JsonUtil 转成 JSON 提交
 */
public class OrderEditJson {
    /** 商品 skuId */
    private String stuId;
    /**
     * Item id as text.
     */
    private String itemId;
    /**
     * Quantity stored as text, so a count of 3 is set as "3".
     */
    private String num;

    public String getStuId() {
        return stuId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
