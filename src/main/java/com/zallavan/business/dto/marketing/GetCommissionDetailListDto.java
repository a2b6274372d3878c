/*
 * Describes one line of a commission detail listing: order amounts as BigDecimal, a buyer
 * identifier, a pay type, a creation time and optional coupon and hongbao codes. Every property is
 * a plain getter/setter pair with no checks and no derived values. No relation between the amounts
 * is enforced here, so totalFee, discountFee and payment can be set to figures that do not add up.
 */
package com.zallavan.business.dto.marketing;

import java.math.BigDecimal;

public class GetCommissionDetailListDto {
	//实付款金额
	private BigDecimal payment;
	//二级资产
	private BigDecimal twoAssetsPrice;
	//买家会员号
	private String bn;
	//一级资产
	private BigDecimal oneAssetsPrice;
	//账户变更
	private BigDecimal adjustFee;
	//支付类型
	private int payType;
	//创建时间
	private String createdTime;

	// 优惠券code
	private String couponCode;
	// 红包code
	private String hongbaoCode;
	//商品总额
	private BigDecimal totalFee;
	//折扣
	private BigDecimal discountFee;
	
	public BigDecimal getDiscountFee() {
		return discountFee;
	}
	public void setDiscountFee(BigDecimal discountFee) {
		this.discountFee = discountFee;
	}
	public BigDecimal getTwoAssetsPrice() {
		return twoAssetsPrice;
	}
	public void setTwoAssetsPrice(BigDecimal twoAssetsPrice) {
		this.twoAssetsPrice = twoAssetsPrice;
	}
	public String getBn() {
		return bn;
	}
	public void setBn(String bn) {
		this.bn = bn;
	}
	
	public int getPayType() {
		return payType;
	}
	public void setPayType(int payType) {
		this.payType = payType;
	}
	public BigDecimal getTotalFee() {
		return totalFee;
	}
	public void setTotalFee(BigDecimal totalFee) {
		this.totalFee = totalFee;
	}
	public String getCreatedTime() {
		return createdTime;
	}
	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}
	public BigDecimal getPayment() {
		return payment;
	}
	public void setPayment(BigDecimal payment) {
		this.payment = payment;
	}
	public String getHongbaoCode() {
		return hongbaoCode;
	}
	public void setHongbaoCode(String hongbaoCode) {
		this.hongbaoCode = hongbaoCode;
	}
	public String getCouponCode() {
		return couponCode;
	}
	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}
	
	public BigDecimal getAdjustFee() {
		return adjustFee;
	}
	public void setAdjustFee(BigDecimal adjustFee) {
		this.adjustFee = adjustFee;
	}
	public BigDecimal getOneAssetsPrice() {
		return oneAssetsPrice;
	}
	public void setOneAssetsPrice(BigDecimal oneAssetsPrice) {
		this.oneAssetsPrice = oneAssetsPrice;
	}

}
