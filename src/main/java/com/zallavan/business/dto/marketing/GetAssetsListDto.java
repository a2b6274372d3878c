/*
 * Adds a local selected flag to the second-level assistant entry and inherits its fields and its
 * Serializable support. check starts false.
 */
package com.zallavan.business.dto.marketing;

/**
 * 助理列表的一项，经 Bundle 在页面间传递
 */
public class GetAssetsListDto extends GetAssetsDetailsDto.LevelTwoListBean {
    /** 本地状态：是否选中 */
    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
