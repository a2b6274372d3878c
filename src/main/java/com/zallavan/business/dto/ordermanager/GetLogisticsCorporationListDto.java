/*
 * Holds one courier company entry whose only field is its name, corp_name, kept in snake case as
 * written.
 */
package com.zallavan.business.dto.ordermanager;

/**
 * 一个物流公司
 */
public class GetLogisticsCorporationListDto {
    private String corp_name;

    public String getCorp_name() {
        return corp_name;
    }

    public void setCorp_name(String corp_name) {
        this.corp_name = corp_name;
    }
}
