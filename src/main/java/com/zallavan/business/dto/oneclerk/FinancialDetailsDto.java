/*
 * Carries one page of OrderList rows together with a single AssetsUser block, as nested static
 * beans held by an outer bean. A caller sets the four paging counters, one AssetsUser and the row
 * list, and later reads them back through the getters. No method computes, checks or links any
 * value to another. Every int field reads 0 and every object field reads null until its setter
 * runs, so a list that was never set is not the same as an empty one.
 */
package com.zallavan.business.dto.oneclerk;

import java.math.BigDecimal;
import java.util.List;

public class FinancialDetailsDto {

	/**
	 * The four paging counters are independent. Nothing derives totalPages from total and
	 * pageSize, and nothing checks that pageNumber is in range, so the caller must set all four
	 * consistently.
	 */
	private int pageNumber;
	private int pageSize;
	private int total;
	private int totalPages;

	private AssetsUser assetsUser;//代表前面的头部经济体详细消息
	/**
	 * The setter keeps the very list it is given, not a copy, so later changes made through either
	 * reference show up in both.
	 */
	private List<OrderList> orderList;//代表订单列表

	public int getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

	public AssetsUser getAssetsUser() {
		return assetsUser;
	}

	public void setAssetsUser(AssetsUser assetsUser) {
		this.assetsUser = assetsUser;
	}

	public List<OrderList> getOrderList() {
		return orderList;
	}

	public void setOrderList(List<OrderList> orderList) {
		this.orderList = orderList;
	}

	/**
	 * The class is static, so it holds no link to an outer instance and can be created on its own.
	 */
	public static class OrderList {
		/**
		 * Both belong and payType are plain ints with no check, so any other number set here is
		 * stored and returned unchanged.
		 */
		private int belong;//代表内容归属， 2代表抵用券， 1代表红包，
		private String bn;//代表订单号
		private long createdTime;//代表订单创建时间
		/**
		 * The BigDecimal amounts keep whatever scale they were set with and stay null until set,
		 * so a reader that adds them must handle null first.
		 */
		private BigDecimal discountFee;//代表此单抵现金额
		private BigDecimal oneAssetsPrice;//代表一级的价格
		private int payType;//代表支付方式，0代表未支付，1代表抵用券，2代表抵现金，3代表微信支付， 4代表支付宝支付
		private BigDecimal payment;//代表指定销售客户支付的金额
		private BigDecimal totalFee;//代表订单总额

		/**
		 * This field is separate from the nickname in AssetsUser, and this class never copies one
		 * into the other.
		 */
		private String nickname;

		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public int getBelong() {
			return belong;
		}

		public void setBelong(int belong) {
			this.belong = belong;
		}

		public String getBn() {
			return bn;
		}

		public void setBn(String bn) {
			this.bn = bn;
		}

		public long getCreatedTime() {
			return createdTime;
		}

		public void setCreatedTime(long createdTime) {
			this.createdTime = createdTime;
		}

		public BigDecimal getDiscountFee() {
			return discountFee;
		}

		public void setDiscountFee(BigDecimal discountFee) {
			this.discountFee = discountFee;
		}

		public BigDecimal getOneAssetsPrice() {
			return oneAssetsPrice;
		}

		public void setOneAssetsPrice(BigDecimal oneAssetsPrice) {
			this.oneAssetsPrice = oneAssetsPrice;
		}

		public int getPayType() {
			return payType;
		}

		public void setPayType(int payType) {
			this.payType = payType;
		}

		public BigDecimal getPayment() {
			return payment;
		}

		public void setPayment(BigDecimal payment) {
			this.payment = payment;
		}

		public BigDecimal getTotalFee() {
			return totalFee;
		}

		public void setTotalFee(BigDecimal totalFee) {
			this.totalFee = totalFee;
		}
	}


	/**
	 * 代表经济体信息
	 */
	public static class AssetsUser {
		/**
		 * 代表头像地址
		 */
		private String avatar;

		/**
		 * 代表账户可用余额
		 */
		private BigDecimal canPrice;

		/**
		 * 代表代金券可抵扣现金最大限额
		 */
		private BigDecimal discountMax;

		/**
		 * 代表代金券可抵额度
		 */
		private BigDecimal discountQouta;

		/**
		 * 代表一级经济体所拥有的二级经济体数量
		 */
		private int levelTwoNum;

		/**
		 * 代表经济体的电话号码
		 */
		private String mobile;
		/**
		 * 经济体昵称
		 */
		private String nickname;
		/**
		 * 代表二级经济体销售佣金百分比
		 */
		private double secondCommissionPercent;

		/**
		 * 代表账户总金额
		 */
		private BigDecimal totalPrice;

		public String getAvatar() {
			return avatar;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public BigDecimal getCanPrice() {
			return canPrice;
		}

		public void setCanPrice(BigDecimal canPrice) {
			this.canPrice = canPrice;
		}

		public BigDecimal getDiscountMax() {
			return discountMax;
		}

		public void setDiscountMax(BigDecimal discountMax) {
			this.discountMax = discountMax;
		}

		public BigDecimal getDiscountQouta() {
			return discountQouta;
		}

		public void setDiscountQouta(BigDecimal discountQouta) {
			this.discountQouta = discountQouta;
		}

		public int getLevelTwoNum() {
			return levelTwoNum;
		}

		public void setLevelTwoNum(int levelTwoNum) {
			this.levelTwoNum = levelTwoNum;
		}

		public BigDecimal getTotalPrice() {
			return totalPrice;
		}

		public void setTotalPrice(BigDecimal totalPrice) {
			this.totalPrice = totalPrice;
		}

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		/**
		 * This value is held as a double rather than a BigDecimal, so a value such as 0.1 is
		 * stored only approximately, unlike the money fields beside it.
		 */
		public double getSecondCommissionPercent() {
			return secondCommissionPercent;
		}

		public void setSecondCommissionPercent(double secondCommissionPercent) {
			this.secondCommissionPercent = secondCommissionPercent;
		}
	}
}
