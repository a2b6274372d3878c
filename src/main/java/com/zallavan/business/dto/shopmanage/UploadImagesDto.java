/*
 * Wraps one uploaded picture's address in picUrl, which stays null until set.
 */
package com.zallavan.business.dto.shopmanage;

/**
 * 一张已上传的图片
 */
public class UploadImagesDto {
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
