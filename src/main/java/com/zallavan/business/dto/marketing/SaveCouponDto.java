/*
 * Wraps one int, isEnough, which reads 0 until set and is never range-checked.
 */
package com.zallavan.business.dto.marketing;

public class SaveCouponDto {

    private int isEnough;

    public int getIsEnough() {
        return isEnough;
    }

    public void setIsEnough(int isEnough) {
        this.isEnough = isEnough;
    }
}
