/*
 * Holds the notification switch and the branch status.
 */
package com.zallavan.business.dto.home;

/**
 * 消息通知开关及分店状态
 */
public class NoticeStatusDto {
    /** 是否开启通知 */
    private boolean status;
    /** 分店状态："0"、"1"、"2"、"4" */
    private String shopBranch;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Returns a String code, so compare it with equals, for example "1".equals(getShopBranch()).
     */
    public String getShopBranch() {
        return shopBranch;
    }

    public void setShopBranch(String shopBranch) {
        this.shopBranch = shopBranch;
    }
}
