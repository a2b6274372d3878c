/*
 * Carries one coupon description string through a plain getter and setter; it stays null until
 * set.
 */
package com.zallavan.business.dto.marketing;

public class CouponEditDto {

    private String couponDesc;

	public String getCouponDesc() {
		return couponDesc;
	}

	public void setCouponDesc(String couponDesc) {
		this.couponDesc = couponDesc;
	}
    
}
