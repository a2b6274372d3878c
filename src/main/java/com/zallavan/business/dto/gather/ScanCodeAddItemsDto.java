/*
 * Holds only the bn string and hands it back unchanged; it is null until set.
 */
package com.zallavan.business.dto.gather;

public class ScanCodeAddItemsDto {

    /**
     * 编号
     */
    private String bn;

    public String getBn() {
        return this.bn;
    }

    public void setBn(String bn) {
        this.bn = bn;
    }
}
