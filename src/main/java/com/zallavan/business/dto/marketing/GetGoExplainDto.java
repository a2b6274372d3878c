/*
 * Holds one row of explanatory settings: an integer id plus five text fields for level, deposit,
 * goCount and two maximum amounts. Every value except id is a String, so amounts are kept as text
 * and are neither parsed nor compared here. For example, a singleMaxAmount of "500" next to a
 * totalMaxAmount of "100" is accepted as is.
 */
package com.zallavan.business.dto.marketing;

public class GetGoExplainDto {

    private int id;

    private String level;

    /**
     * deposit is text rather than a number, so any arithmetic on it needs the caller to parse it
     * first.
     */
    private String deposit;

    private String goCount;

    private String totalMaxAmount;

    private String singleMaxAmount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getGoCount() {
        return goCount;
    }

    public void setGoCount(String goCount) {
        this.goCount = goCount;
    }

    public String getTotalMaxAmount() {
        return totalMaxAmount;
    }

    public void setTotalMaxAmount(String totalMaxAmount) {
        this.totalMaxAmount = totalMaxAmount;
    }

    public String getSingleMaxAmount() {
        return singleMaxAmount;
    }

    public void setSingleMaxAmount(String singleMaxAmount) {
        this.singleMaxAmount = singleMaxAmount;
    }
}
