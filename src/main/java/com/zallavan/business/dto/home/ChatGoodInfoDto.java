/*
 * Pairs a product's details with its link, to be sent as a product card in chat.
 */
package com.zallavan.business.dto.home;

import com.zallavan.business.dto.shopmanage.GoodsDetailsDto;

/**
 * 聊天中发送的商品卡片
 */
public class ChatGoodInfoDto {
    /**
     * Full product details used to fill the card.
     */
    private GoodsDetailsDto goodsDetailsDto;
    /** 商品链接 */
    private String url;

    public GoodsDetailsDto getGoodsDetailsDto() {
        return goodsDetailsDto;
    }

    public void setGoodsDetailsDto(GoodsDetailsDto goodsDetailsDto) {
        this.goodsDetailsDto = goodsDetailsDto;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
