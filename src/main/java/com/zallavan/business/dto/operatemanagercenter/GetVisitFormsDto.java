/*
 * Holds two Float lists, stored by reference; nothing ties their lengths together, and the boxed
 * elements may be null.
 */
package com.zallavan.business.dto.operatemanagercenter;

import java.util.List;

public class GetVisitFormsDto {
	/**
	 *代表pv列表
	 */
	private List<Float> pvList;
	
	/**
	 *代表uv列表
	 */
	private List<Float> uvList;

	public List<Float> getPvList() {
		return pvList;
	}

	public void setPvList(List<Float> pvList) {
		this.pvList = pvList;
	}

	public List<Float> getUvList() {
		return uvList;
	}

	public void setUvList(List<Float> uvList) {
		this.uvList = uvList;
	}
	
}
