/*
 * Holds one distribution condition for a second-level clerk: its type code, commission share,
 * condition value and product name. Each is a plain property with an unchecked setter.
 */
package com.zallavan.business.dto.marketing;

/**
 * 二级营业员的分销条件
 */
public class GetDistributionDto {
    /** 条件类型，下标对应条件类型名称：0、1、2 */
    private int type;
    /** 提成比例 */
    private int profitCommission;
    /** 条件值：金额，或商品 id */
    private String value;
    /** 商品名称 */
    private String title;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getProfitCommission() {
        return profitCommission;
    }

    public void setProfitCommission(int profitCommission) {
        this.profitCommission = profitCommission;
    }

    /**
     * Returns the raw text. Whether it is an amount or a product id depends on type, so parse it
     * only after checking getType.
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
