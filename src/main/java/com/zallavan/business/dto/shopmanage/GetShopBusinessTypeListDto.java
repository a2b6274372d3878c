/*
 * Holds one business type choice as an int id and its cat_name text, kept in snake case as
 * written.
 */
package com.zallavan.business.dto.shopmanage;

/**
 * 一个经营类型（商品一级分类）
 */
public class GetShopBusinessTypeListDto {
    private int id;
    private String cat_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }
}
