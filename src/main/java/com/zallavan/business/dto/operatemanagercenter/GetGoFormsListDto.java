/*
 * Holds one dated row of summary totals for a forms listing: an int count and several BigDecimal
 * amounts. Each field is set and read on its own. No method adds the channel totals or checks them
 * against totalPrice or sumTotalPrice.
 */
package com.zallavan.business.dto.operatemanagercenter;

import java.math.BigDecimal;

public class GetGoFormsListDto {
	/**
	 *代表创建时间精确到天 
	 */
	private String createdTime;
	
	/**
	 * 代表 红包收入   总金额
	 */
	private BigDecimal hongbaoComeInTotalPrice;
	
	/**
	 * 代表 提现成本    总金额
	 */
	private BigDecimal exchangeCostTotalPrice;
	
	/**
	 * 财务总数量
	 */
	private int numTotal;
	
	/**
	 * 代表钱包总金额
	 */
	private BigDecimal walletTotalPrice;
	
	/**
	 * 代表支付宝总金额
	 */
	private BigDecimal aliPayTotalPrice;
	
	/**
	 * 代表微信总金额
	 */
	private BigDecimal weixinPayTotalPrice;
	
	/**
	 * 代表总金额
	 */
	private BigDecimal totalPrice;
	
	/**
	 * 代表现金总价格
	 */
	private BigDecimal sumTotalPrice;

	public BigDecimal getSumTotalPrice() {
		return sumTotalPrice;
	}

	public void setSumTotalPrice(BigDecimal sumTotalPrice) {
		this.sumTotalPrice = sumTotalPrice;
	}

	/**
	 * The numTotal field defaults to 0 while the amounts default to null, so a row that was never
	 * filled reports a zero count but null totals.
	 */
	public int getNumTotal() {
		return numTotal;
	}

	public void setNumTotal(int numTotal) {
		this.numTotal = numTotal;
	}

	/**
	 * The createdTime field is a String here, so no time arithmetic can be done on it without
	 * parsing first.
	 */
	public String getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}

	/**
	 * The property name derived from this accessor is aliPayTotalPrice, while the order forms bean
	 * uses alipayTotalPrice. Copying between the two classes by property name therefore misses
	 * this value.
	 */
	public BigDecimal getAliPayTotalPrice() {
		return aliPayTotalPrice;
	}

	public void setAliPayTotalPrice(BigDecimal aliPayTotalPrice) {
		this.aliPayTotalPrice = aliPayTotalPrice;
	}

	public BigDecimal getHongbaoComeInTotalPrice() {
		return hongbaoComeInTotalPrice;
	}

	public void setHongbaoComeInTotalPrice(BigDecimal hongbaoComeInTotalPrice) {
		this.hongbaoComeInTotalPrice = hongbaoComeInTotalPrice;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public BigDecimal getWeixinPayTotalPrice() {
		return weixinPayTotalPrice;
	}

	public void setWeixinPayTotalPrice(BigDecimal weixinPayTotalPrice) {
		this.weixinPayTotalPrice = weixinPayTotalPrice;
	}

	public BigDecimal getWalletTotalPrice() {
		return walletTotalPrice;
	}

	public void setWalletTotalPrice(BigDecimal walletTotalPrice) {
		this.walletTotalPrice = walletTotalPrice;
	}


	public BigDecimal getExchangeCostTotalPrice() {
		return exchangeCostTotalPrice;
	}

	public void setExchangeCostTotalPrice(BigDecimal exchangeCostTotalPrice) {
		this.exchangeCostTotalPrice = exchangeCostTotalPrice;
	}
	
}
