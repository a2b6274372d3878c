/*
 * Carries the two series for the sales report line chart as two separate lists of Float; nothing
 * here makes their lengths match or guards against null.
 */
package com.zallavan.business.dto.operatemanagercenter;

import java.util.List;

/**
 * 销售报表的折线数据
 */
public class GetSellFormsDto {
    /** 营业额 */
    private List<Float> revenueList;
    /** 销量 */
    private List<Float> salesList;

    public List<Float> getRevenueList() {
        return revenueList;
    }

    public void setRevenueList(List<Float> revenueList) {
        this.revenueList = revenueList;
    }

    public List<Float> getSalesList() {
        return salesList;
    }

    public void setSalesList(List<Float> salesList) {
        this.salesList = salesList;
    }
}
