/*
 * Holds shop operating figures, mixing counts kept as long or int with scores and amounts kept as
 * String. Every accessor passes the value straight through, without parsing or conversion.
 */
package com.zallavan.business.dto.business;

public class ShopOpDto {
    private int assertsTwoTotal;
    /**
     * completeDegree, creditScore, serviceScore and totalAmount are text, so numeric use needs
     * parsing first. new BigDecimal("4.8") works, while a null or non-numeric string throws.
     */
    private String completeDegree;
    private String creditScore;
    private long followerCount;
    private long saleCount;
    /**
     * saleTotal and assertsTwoTotal are int, capped at 2,147,483,647, while saleCount,
     * followerCount and viewCount are long. Putting a larger long count into an int needs a cast
     * that wraps: 2,147,483,648 becomes -2,147,483,648.
     */
    private int saleTotal;
    private String serviceScore;
    private String totalAmount;
    private long viewCount;

    public int getAssertsTwoTotal() {
        return assertsTwoTotal;
    }

    public void setAssertsTwoTotal(int assertsTwoTotal) {
        this.assertsTwoTotal = assertsTwoTotal;
    }

    public int getSaleTotal() {
        return saleTotal;
    }

    public void setSaleTotal(int saleTotal) {
        this.saleTotal = saleTotal;
    }

    public String getCompleteDegree() {
        return completeDegree;
    }

    public void setCompleteDegree(String completeDegree) {
        this.completeDegree = completeDegree;
    }

    public long getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(long followerCount) {
        this.followerCount = followerCount;
    }

    public long getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(long saleCount) {
        this.saleCount = saleCount;
    }

    public String getCreditScore() {
        return this.creditScore;
    }

    public void setCreditScore(String creditScore) {
        this.creditScore = creditScore;
    }

    public String getServiceScore() {
        return this.serviceScore;
    }

    public void setServiceScore(String serviceScore) {
        this.serviceScore = serviceScore;
    }

    public String getTotalAmount() {
        return this.totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public long getViewCount() {
        return this.viewCount;
    }

    public void setViewCount(long viewCount) {
        this.viewCount = viewCount;
    }

}
