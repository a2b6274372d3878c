/*
 * Wraps a single bn string, which is null until setBn is called.
 */
package com.zallavan.business.dto.gather;

public class ManualAddItemsDto {

    private String bn;

    public String getBn() {
        return bn;
    }

    public void setBn(String bn) {
        this.bn = bn;
    }
}
