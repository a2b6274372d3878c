/*
 * Holds the link, title, image and text used to show and share a shop's QR code.
 */
package com.zallavan.business.dto.home;

/**
 * 店铺二维码及分享内容
 */
public class GetShopQRCodeDto {
    /**
     * Link to encode and share.
     */
    private String shareUrl;
    private String title;
    /**
     * Image address for the share.
     */
    private String image;
    /**
     * Text for the share.
     */
    private String content;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
