/*
 * Describes one row of an account detail listing in which every value is held as a String,
 * including dates, amounts, ids and type codes. The bean only stores and returns those strings. It
 * parses, formats and totals nothing, so any arithmetic or date handling belongs to the caller.
 * Each field reads null until set.
 */
package com.zallavan.business.dto.operatemanagercenter;

public class GetAccountDetailsListDto {
	/**
	 *代表创建时间精确到天 
	 */
	private String createDate;
	/**
	 *代表收入金额
	 */
	private String oneAssetsPrice;
	
	/**
	 * 代表抵用券收入
	 */
	private String couponsComeIn;
	
	/**
	 * 代表抵用券支出
	 */
	private String couponsComeOut;
	
	/**
	 * 代表红包收入
	 */
	private String hongbaoComeIn;
	
	/**
	 * 代表红包支出
	 */
	private String hongbaoComeOut;
	
	/**
	 * 代表分销商结算费用收入
	 */
	private String settlementComeIn;
	
	/**
	 * 代表佣金
	 */
	private String commision;
	
	/**
	 * 代表兑换编号
	 */
	private String exchangeBn;
	
	/**
	 * 代表兑换id
	 */
	private String exchangeId;
	
	/**
	 * 代表兑换类型（1收入，2支出）
	 */
	private String exchangeType;
	
	/**
	 * 代表兑换的金额
	 */
	private String exchangeAmount;

	/**
	 * 交易成本
	 */
	private String exchangeCost;
	
	/**
	 * 代表兑换使用的支付方式
	 */
	private String exchangePayType;
	
	/**
	 * 代表折扣
	 */
	private String discountFee;
	
	/**
	 * 代表二级价格
	 */
	private String twoAssetsPrice;

	public String getCouponsComeIn() {
		return couponsComeIn;
	}

	public void setCouponsComeIn(String couponsComeIn) {
		this.couponsComeIn = couponsComeIn;
	}

	public String getExchangeBn() {
		return exchangeBn;
	}

	public void setExchangeBn(String exchangeBn) {
		this.exchangeBn = exchangeBn;
	}

	public String getExchangePayType() {
		return exchangePayType;
	}

	public void setExchangePayType(String exchangePayType) {
		this.exchangePayType = exchangePayType;
	}

	public String getDiscountFee() {
		return discountFee;
	}

	public void setDiscountFee(String discountFee) {
		this.discountFee = discountFee;
	}

	public String getTwoAssetsPrice() {
		return twoAssetsPrice;
	}

	public void setTwoAssetsPrice(String twoAssetsPrice) {
		this.twoAssetsPrice = twoAssetsPrice;
	}

	public String getCouponsComeOut() {
		return couponsComeOut;
	}

	public void setCouponsComeOut(String couponsComeOut) {
		this.couponsComeOut = couponsComeOut;
	}

	/**
	 * Because the type code is a String, a comparison must use string equality, such as
	 * "1".equals(getExchangeType()), rather than a numeric test. A null or unexpected value is
	 * stored unchanged.
	 */
	public String getExchangeType() {
		return exchangeType;
	}

	public void setExchangeType(String exchangeType) {
		this.exchangeType = exchangeType;
	}

	/**
	 * Amount strings such as exchangeAmount and exchangeCost must be parsed before they can be
	 * added. Constructing a BigDecimal from a null string throws NullPointerException, and from a
	 * non-numeric string throws NumberFormatException, so a summing caller has to check first.
	 */
	public String getExchangeAmount() {
		return exchangeAmount;
	}

	public void setExchangeAmount(String exchangeAmount) {
		this.exchangeAmount = exchangeAmount;
	}

	/**
	 * The fields couponsComeIn, couponsComeOut, hongbaoComeIn, hongbaoComeOut, settlementComeIn
	 * and commision are separate strings with no link between them, and nothing here computes a
	 * net figure.
	 */
	public String getCommision() {
		return commision;
	}

	public void setCommision(String commision) {
		this.commision = commision;
	}

	public String getSettlementComeIn() {
		return settlementComeIn;
	}

	public void setSettlementComeIn(String settlementComeIn) {
		this.settlementComeIn = settlementComeIn;
	}

	public String getExchangeId() {
		return exchangeId;
	}

	public void setExchangeId(String exchangeId) {
		this.exchangeId = exchangeId;
	}

	public String getHongbaoComeOut() {
		return hongbaoComeOut;
	}

	public void setHongbaoComeOut(String hongbaoComeOut) {
		this.hongbaoComeOut = hongbaoComeOut;
	}

	public String getHongbaoComeIn() {
		return hongbaoComeIn;
	}

	public void setHongbaoComeIn(String hongbaoComeIn) {
		this.hongbaoComeIn = hongbaoComeIn;
	}

	public String getOneAssetsPrice() {
		return oneAssetsPrice;
	}

	public void setOneAssetsPrice(String oneAssetsPrice) {
		this.oneAssetsPrice = oneAssetsPrice;
	}

	/**
	 * The createDate field is text, so sorting rows by it gives date order only if every value
	 * uses the same fixed-width pattern. The bean enforces no pattern.
	 */
	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getExchangeCost() {
		return exchangeCost;
	}

	public void setExchangeCost(String exchangeCost) {
		this.exchangeCost = exchangeCost;
	}
	
}
