/*
 * Pairs an integer id with an integer hongbaoValue as a mutable two-field bean; both read 0 until
 * set, and the value can hold no fraction.
 */
package com.zallavan.business.dto.marketing;

public class GetHongBaoMoneyListDto {

    private int id;

    private int hongbaoValue;

    public int getHongbaoValue() {
        return hongbaoValue;
    }

    public void setHongbaoValue(int hongbaoValue) {
        this.hongbaoValue = hongbaoValue;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
