/*
 * Holds an article's top image and its HTML body.
 */
package com.zallavan.business.dto.home;

/**
 * 文章内容
 */
public class GetContentDto {
    /** 顶部图片 */
    private String image;
    /** HTML 正文 */
    private String content;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Returns raw HTML markup, not plain text.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
