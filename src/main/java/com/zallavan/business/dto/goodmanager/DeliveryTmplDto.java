/*
 * Pairs a delivery template name with its int id; before the setters run, the name is null and the
 * id reads 0.
 */
package com.zallavan.business.dto.goodmanager;

public class DeliveryTmplDto {
    private String name;
    private int tmplId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTmplId() {
        return tmplId;
    }

    public void setTmplId(int tmplId) {
        this.tmplId = tmplId;
    }
}
