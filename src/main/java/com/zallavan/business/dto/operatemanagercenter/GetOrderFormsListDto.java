/*
 * Holds one dated row of order summary figures: an int count and BigDecimal totals split by
 * channel and kind. Values are stored and returned exactly as set. Nothing sums the channel fields
 * into totalPrice or cashTotalPrice, and no total is checked against another. Amounts read null
 * and the count reads 0 until set.
 */
package com.zallavan.business.dto.operatemanagercenter;

import java.math.BigDecimal;

public class GetOrderFormsListDto {
	/**
	 *代表创建时间精确到天 
	 */
	private String createdTime;
	/**
	 *  支付宝总金额
	 */
	private BigDecimal alipayTotalPrice;
	/**
	 * 红包收入   总金额
	 */
	private BigDecimal hongbaoComeInTotalPrice;
	
	/**
	 * 抵用券收入   总金额
	 */
	private BigDecimal couponsComeInTotalPrice;
	
	/**
	 * 代表 提现成本    总金额
	 */
	private BigDecimal exchangeCostTotalPrice;
	
	/**
	 * 代表 支付   总金额
	 */
	private BigDecimal paymentTotalPrice;
	
	/**
	 * 代表 抵用券抵现  总金额
	 */
	private BigDecimal discountFeeTotalPrice;
	
	/**
	 * 订单总数量
	 */
	private int numTotal;
	
	/**
	 * 代表现金总金额
	 */
	private BigDecimal cashTotalPrice;
	
	/**
	 * 代表钱包总金额
	 */
	private BigDecimal walletTotalPrice;
	
	/**
	 * 代表微信总金额
	 */
	private BigDecimal weixinPayTotalPrice;
	
	/**
	 * 代表银联总金额
	 */
	private BigDecimal unionpayTotalPrice;
	
	/**
	 * 代表总金额
	 */
	private BigDecimal totalPrice;

	public BigDecimal getUnionpayTotalPrice() {
		return unionpayTotalPrice;
	}

	public void setUnionpayTotalPrice(BigDecimal unionpayTotalPrice) {
		this.unionpayTotalPrice = unionpayTotalPrice;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public BigDecimal getCashTotalPrice() {
		return cashTotalPrice;
	}

	public void setCashTotalPrice(BigDecimal cashTotalPrice) {
		this.cashTotalPrice = cashTotalPrice;
	}

	public BigDecimal getWalletTotalPrice() {
		return walletTotalPrice;
	}

	public void setWalletTotalPrice(BigDecimal walletTotalPrice) {
		this.walletTotalPrice = walletTotalPrice;
	}
	
	/**
	 * The discountFeeTotalPrice and paymentTotalPrice fields are separate, with no relation
	 * enforced here. A caller that adds these BigDecimal totals must treat null as unset, because
	 * calling add with or on a null value throws NullPointerException.
	 */
	public BigDecimal getDiscountFeeTotalPrice() {
		return discountFeeTotalPrice;
	}

	public void setDiscountFeeTotalPrice(BigDecimal discountFeeTotalPrice) {
		this.discountFeeTotalPrice = discountFeeTotalPrice;
	}

	public BigDecimal getWeixinPayTotalPrice() {
		return weixinPayTotalPrice;
	}

	public void setWeixinPayTotalPrice(BigDecimal weixinPayTotalPrice) {
		this.weixinPayTotalPrice = weixinPayTotalPrice;
	}

	/**
	 * Because numTotal is an int, it cannot hold a count above 2147483647, and the setter accepts
	 * any int, including negatives.
	 */
	public int getNumTotal() {
		return numTotal;
	}

	public void setNumTotal(int numTotal) {
		this.numTotal = numTotal;
	}

	public BigDecimal getExchangeCostTotalPrice() {
		return exchangeCostTotalPrice;
	}

	public void setExchangeCostTotalPrice(BigDecimal exchangeCostTotalPrice) {
		this.exchangeCostTotalPrice = exchangeCostTotalPrice;
	}

	public String getCreatedTime() {
		return createdTime;
	}

	/**
	 * The createdTime field is a String, so dates compare as text, and the bean enforces no
	 * pattern.
	 */
	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}

	/**
	 * The property name from this accessor is alipayTotalPrice, with a lower-case p, unlike
	 * aliPayTotalPrice in the forms listing bean. Mapping by property name between the two classes
	 * will not pair them.
	 */
	public BigDecimal getAlipayTotalPrice() {
		return alipayTotalPrice;
	}

	public void setAlipayTotalPrice(BigDecimal alipayTotalPrice) {
		this.alipayTotalPrice = alipayTotalPrice;
	}

	public BigDecimal getCouponsComeInTotalPrice() {
		return couponsComeInTotalPrice;
	}

	public void setCouponsComeInTotalPrice(BigDecimal couponsComeInTotalPrice) {
		this.couponsComeInTotalPrice = couponsComeInTotalPrice;
	}

	public BigDecimal getHongbaoComeInTotalPrice() {
		return hongbaoComeInTotalPrice;
	}

	public void setHongbaoComeInTotalPrice(BigDecimal hongbaoComeInTotalPrice) {
		this.hongbaoComeInTotalPrice = hongbaoComeInTotalPrice;
	}

	public BigDecimal getPaymentTotalPrice() {
		return paymentTotalPrice;
	}

	public void setPaymentTotalPrice(BigDecimal paymentTotalPrice) {
		this.paymentTotalPrice = paymentTotalPrice;
	}
	
}
