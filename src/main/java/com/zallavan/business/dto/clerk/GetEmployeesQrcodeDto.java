/*
 * Holds the content of a clerk invitation QR code in one String field.
 */
package com.zallavan.business.dto.clerk;

/**
 * 营业员邀请二维码
 */
public class GetEmployeesQrcodeDto {
    /** 二维码内容 */
    private String shareurl;

    /**
     * Returns the text to encode into the QR code.
     */
    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }
}
