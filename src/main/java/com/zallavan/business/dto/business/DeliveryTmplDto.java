/*
 * Pairs a template name with its numeric id; both are stored and returned as given, and the id
 * reads 0 until set.
 */
package com.zallavan.business.dto.business;

public class DeliveryTmplDto {
    /**运费模板名称*/
    private String name;
    /**运费模板ID*/
    private long tmplId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTmplId() {
        return tmplId;
    }

    public void setTmplId(long tmplId) {
        this.tmplId = tmplId;
    }
}
