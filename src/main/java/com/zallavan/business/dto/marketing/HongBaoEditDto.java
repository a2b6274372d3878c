/*
 * Carries one editable hongbao description string through a plain getter and setter; it stays null
 * until set.
 */
package com.zallavan.business.dto.marketing;

public class HongBaoEditDto {

    private String hongbaoDesc;

	public String getHongbaoDesc() {
		return hongbaoDesc;
	}

	public void setHongbaoDesc(String hongbaoDesc) {
		this.hongbaoDesc = hongbaoDesc;
	}
    
}
