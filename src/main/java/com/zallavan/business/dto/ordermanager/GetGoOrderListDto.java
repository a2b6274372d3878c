/*
 * Holds one row of the group-buy order list: id, buyer nickname, images string, product name,
 * price and status code.
 */
package com.zallavan.business.dto.ordermanager;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 拼购订单列表的一项，经 Bundle 在页面间传递
 */
public class GetGoOrderListDto implements Serializable {
    /**
     * Serializable needs every field to be serializable too. int, String and BigDecimal all are,
     * so any new field must keep that or serializing the row fails.
     */
    private int id;
    private String nickname;
    /**
     * images is one String, not a list; this class does not split it.
     */
    private String images;
    private String name;
    private BigDecimal price;
    /** 1 至 5 */
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
