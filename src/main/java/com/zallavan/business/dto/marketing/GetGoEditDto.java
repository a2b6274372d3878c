/*
 * Holds a group-buy activity to edit: product name, share count and sku id. Both ints default to 0
 * when unset, and the setters do no checks.
 */
package com.zallavan.business.dto.marketing;

/**
 * 待编辑的拼购活动
 */
public class GetGoEditDto {
    /** 商品名称 */
    private String proName;
    /** 份数 */
    private int num;
    private int skuId;

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }
}
