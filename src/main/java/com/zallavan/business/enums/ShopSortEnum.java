/*
 * Sort choices for shop lists, pairing a Long code, 0 to 3 in declaration order, with the Chinese
 * label shown to users.
 */
package com.zallavan.business.enums;

/**
 * 店铺排序方式；第一个常量为默认选中项
 */
public enum ShopSortEnum {
    DEFAULT(0L, "综合排序"),
    DISTANCE(1L, "距离最近"),
    SALES(2L, "销量最高"),
    SCORE(3L, "评分最高");

    private Long code;
    private String label;

    ShopSortEnum(Long code, String label) {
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
