/*
 * Holds one selectable coupon amount as a whole int, so fractional values cannot be represented.
 * It defaults to 0.
 */
package com.zallavan.business.dto.marketing;

/**
 * 一个可选的优惠券面额
 */
public class GetCouponMoneyListDto {
    private int couponValue;

    public int getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(int couponValue) {
        this.couponValue = couponValue;
    }
}
