/*
 * Reads a category's id and name. With no setters, both stay null unless something sets the
 * private fields directly.
 */
package com.zallavan.business.dto.marketing;

/**
 * 一个商品分类（筛选弹窗的选项）
 */
public class CategoriesDto {
    private String categoryId;
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
