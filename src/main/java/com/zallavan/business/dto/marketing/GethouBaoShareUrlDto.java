/*
 * Holds the link, title and body text used to share a red packet. All three are strings that stay
 * null until set, and the link is not validated or parsed here.
 */
package com.zallavan.business.dto.marketing;

/**
 * 红包分享内容
 */
public class GethouBaoShareUrlDto {
    private String shareurl;
    private String title;
    private String content;

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
