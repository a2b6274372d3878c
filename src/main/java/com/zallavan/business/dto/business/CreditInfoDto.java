/*
 * Holds a credit response as three plain properties behind unchecked getters and setters.
 */
package com.zallavan.business.dto.business;

/**
 * 描述：用户授信响应类
 */
public class CreditInfoDto {
    private long estimateTIme;
    /**
     * The quota and score are kept as strings, so no numeric parsing or range check happens here.
     */
    private String loanQuota;
    private String score;

    public long getEstimateTIme() {
        return estimateTIme;
    }

    public void setEstimateTIme(long estimateTIme) {
        this.estimateTIme = estimateTIme;
    }

    public String getLoanQuota() {
        return loanQuota;
    }

    public void setLoanQuota(String loanQuota) {
        this.loanQuota = loanQuota;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
