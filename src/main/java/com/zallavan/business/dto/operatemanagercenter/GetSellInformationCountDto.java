/*
 * Holds one set of sales summary figures: int counts, double scores and a BigDecimal amount, each
 * stored and returned as set without checks.
 */
package com.zallavan.business.dto.operatemanagercenter;

import java.math.BigDecimal;

public class GetSellInformationCountDto {

	/**
	 * 代表销售总信息数量
	 */
	private int saleTotal;
	
	/**
	 * 代表服务分数
	 */
	private double serviceScore;
	
	/**
	 * 二级经济体达成
	 */
	private int assertsTwoTotal;
	
	/**
	 * 二级经济账户浏览量
	 */
	private int followerCount;
	
	/**
	 * 代表信用分数 
	 */
	private double creditScore;
	
	/**
	 * 代表销售额
	 */
	private BigDecimal totalAmount;

	/**
	 * The totalAmount field is the only BigDecimal and reads null until set, while the counts and
	 * scores read 0.
	 */
	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

	/**
	 * The creditScore and serviceScore fields are doubles, so a value such as 4.1 is kept only
	 * approximately, and nothing here limits their range.
	 */
	public double getCreditScore() {
		return creditScore;
	}

	public void setCreditScore(double creditScore) {
		this.creditScore = creditScore;
	}

	public int getSaleTotal() {
		return saleTotal;
	}

	public void setSaleTotal(int saleTotal) {
		this.saleTotal = saleTotal;
	}

	public double getServiceScore() {
		return serviceScore;
	}

	public void setServiceScore(double serviceScore) {
		this.serviceScore = serviceScore;
	}

	public int getAssertsTwoTotal() {
		return assertsTwoTotal;
	}

	public void setAssertsTwoTotal(int assertsTwoTotal) {
		this.assertsTwoTotal = assertsTwoTotal;
	}

	public int getFollowerCount() {
		return followerCount;
	}

	public void setFollowerCount(int followerCount) {
		this.followerCount = followerCount;
	}
	
}
