/*
 * Holds loan configuration as plain numbers: an interest rate, five per-level caps, two fees and a
 * term count. Every amount and rate is a primitive double, so unset values read 0.0 and arithmetic
 * on them can carry binary rounding; the term is an int that reads 0 until set. Nothing checks
 * ranges or ties one value to another.
 */
package com.zallavan.business.dto.business;

/**
 * 描述：贷款配置拉取信息
 */
public class LoanConfDto {
    /**
     * 贷款利率
     */
    private double loanInterestRate;
    /**
     * 贷款等级为1的贷款上限
     */
    private double loanLevel1MaxQuota;
    /**
     * 贷款等级为2的贷款上限
     */
    private double loanLevel2MaxQuota;
    /**
     * 贷款等级为3的贷款上限
     */
    private double loanLevel3MaxQuota;
    /**
     * 贷款等级为4的贷款上限
     */
    private double loanLevel4MaxQuota;
    /**
     * 贷款等级为5的贷款上限
     */
    private double loanLevel5MaxQuota;
    /**
     * 贷款手续费(俗称提现手续费)
     */
    private double loanPoundage;
    /**
     * 贷款服务费
     */
    private double loanServiceFee;
    /**
     * 贷款期数
     */
    private int loanTerm;

    /**
     * Returns the rate exactly as stored, with no unit conversion or scaling applied here.
     */
    public double getLoanInterestRate() {
        return loanInterestRate;
    }

    public void setLoanInterestRate(double loanInterestRate) {
        this.loanInterestRate = loanInterestRate;
    }

    /**
     * The five level caps are separate fields, so choosing a cap by level number is left to the
     * caller; for example, level 3 maps to getLoanLevel3MaxQuota.
     */
    public double getLoanLevel1MaxQuota() {
        return loanLevel1MaxQuota;
    }

    public void setLoanLevel1MaxQuota(double loanLevel1MaxQuota) {
        this.loanLevel1MaxQuota = loanLevel1MaxQuota;
    }

    public double getLoanLevel2MaxQuota() {
        return loanLevel2MaxQuota;
    }

    public void setLoanLevel2MaxQuota(double loanLevel2MaxQuota) {
        this.loanLevel2MaxQuota = loanLevel2MaxQuota;
    }

    public double getLoanLevel3MaxQuota() {
        return loanLevel3MaxQuota;
    }

    public void setLoanLevel3MaxQuota(double loanLevel3MaxQuota) {
        this.loanLevel3MaxQuota = loanLevel3MaxQuota;
    }

    public double getLoanLevel4MaxQuota() {
        return loanLevel4MaxQuota;
    }

    public void setLoanLevel4MaxQuota(double loanLevel4MaxQuota) {
        this.loanLevel4MaxQuota = loanLevel4MaxQuota;
    }

    public double getLoanLevel5MaxQuota() {
        return loanLevel5MaxQuota;
    }

    public void setLoanLevel5MaxQuota(double loanLevel5MaxQuota) {
        this.loanLevel5MaxQuota = loanLevel5MaxQuota;
    }

    public double getLoanPoundage() {
        return loanPoundage;
    }

    public void setLoanPoundage(double loanPoundage) {
        this.loanPoundage = loanPoundage;
    }

    public double getLoanServiceFee() {
        return loanServiceFee;
    }

    public void setLoanServiceFee(double loanServiceFee) {
        this.loanServiceFee = loanServiceFee;
    }

    /**
     * Returns the term as set; a 0 means it was never set or was set to 0.
     */
    public int getLoanTerm() {
        return loanTerm;
    }

    public void setLoanTerm(int loanTerm) {
        this.loanTerm = loanTerm;
    }
}
