/*
 * Holds one item's commission settings: item id and title, first- and second-level rates, a
 * product percentage and a product price. It is Serializable and mixes types: the id and
 * percentage are boxed Long, so they can be null, while the two rates and the price are
 * BigDecimal.
 */
package com.zallavan.business.dto.marketing;

import java.io.Serializable;
import java.math.BigDecimal;

public class GetSetingListDto implements Serializable {

    /**
     * goodItemId is a Long, so it is null until set, and unboxing it into a long at that point
     * throws NullPointerException.
     */
    private Long goodItemId;

    private String goodTitle;
    //一级返佣比例
    private BigDecimal onePrice;
    //产品佣金比例
    private Long productPercent;
    //二级返佣比例
    private BigDecimal twoPrice;

    /**
     * productPrice is only stored and returned; nothing derives it from, or checks it against, the
     * rates.
     */
    private BigDecimal productPrice;

    public Long getGoodItemId() {
        return goodItemId;
    }

    public void setGoodItemId(Long goodItemId) {
        this.goodItemId = goodItemId;
    }

    public BigDecimal getOnePrice() {
        return onePrice;
    }

    public void setOnePrice(BigDecimal onePrice) {
        this.onePrice = onePrice;
    }

    public Long getProductPercent() {
        return productPercent;
    }

    public void setProductPercent(Long productPercent) {
        this.productPercent = productPercent;
    }

    public BigDecimal getTwoPrice() {
        return twoPrice;
    }

    public void setTwoPrice(BigDecimal twoPrice) {
        this.twoPrice = twoPrice;
    }

    public BigDecimal getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(BigDecimal productPrice) {
        this.productPrice = productPrice;
    }

    public String getGoodTitle() {
        return goodTitle;
    }

    public void setGoodTitle(String goodTitle) {
        this.goodTitle = goodTitle;
    }
}
