/*
 * Holds one review entry's text and picture value as plain strings, both null until their setters
 * are called.
 */
package com.zallavan.business.dto.business;

/**
 * 描述：拉取商品评价列表项
 */
public class EvaluateDetailDto {
    private String content;
    private String ratePic;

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
