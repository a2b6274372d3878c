/*
 * Sort choices for goods lists: each constant pairs a Long code, 0 to 4 in declaration order, with
 * its Chinese display label.
 */
package com.zallavan.business.enums;

/**
 * 商品排序方式；第一个常量为默认选中项
 */
public enum GoodsSortEnum {
    DEFAULT(0L, "综合排序"),
    SALES(1L, "销量优先"),
    PRICE_ASC(2L, "价格从低到高"),
    PRICE_DESC(3L, "价格从高到低"),
    NEWEST(4L, "最新上架");

    private Long code;
    private String label;

    GoodsSortEnum(Long code, String label) {
        this.code = code;
        this.label = label;
    }

    public Long getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
