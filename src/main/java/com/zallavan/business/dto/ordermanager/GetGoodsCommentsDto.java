/*
 * Holds one goods comment's text and its rate picture string as a plain mutable bean. It has
 * getters and setters and does no validation.
 */
package com.zallavan.business.dto.ordermanager;

/**
 * Description:评论数据获取
 */

public class GetGoodsCommentsDto {
    private String content;
    private  String ratePic;

    public String getRatePic() {
        return ratePic;
    }

    public void setRatePic(String ratePic) {
        this.ratePic = ratePic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
