/*
 * A product that can be chosen at checkout: the barcode product fields plus its own id.
 */
package com.zallavan.business.dto.gather;

/**
 * 收银可选商品
 */
public class GetGoodListDto extends GetGoodListByBarcodeDto {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
