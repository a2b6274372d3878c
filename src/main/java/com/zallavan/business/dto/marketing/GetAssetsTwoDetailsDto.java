/*
 * Holds one row of second-level asset details: a parent-level name, an integer id and a BigDecimal
 * amount, all as mutable bean properties with no validation.
 */
package com.zallavan.business.dto.marketing;

import java.io.Serializable;
import java.math.BigDecimal;

public class GetAssetsTwoDetailsDto implements Serializable {
	
	//一级名称
    private String oneLevelName;
    //二级ID
    private int id;
    //可提现
    private BigDecimal canPrice;
    
    
	public String getOneLevelName() {
		return oneLevelName;
	}
	public void setOneLevelName(String oneLevelName) {
		this.oneLevelName = oneLevelName;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public BigDecimal getCanPrice() {
		return canPrice;
	}
	public void setCanPrice(BigDecimal canPrice) {
		this.canPrice = canPrice;
	}
    
    
}
