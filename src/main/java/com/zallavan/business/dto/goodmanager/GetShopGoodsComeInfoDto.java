/*
 * Flat record of a shop goods item's origin data: title, SKU id, stock, cost, market and selling
 * prices, two commission amounts, and delivery settings (free post, pickup flag, template id and
 * name). It has only getters and setters. BigDecimal and String fields are null until set, while
 * the int fields default to 0.
 */
package com.zallavan.business.dto.goodmanager;

import java.math.BigDecimal;

/**
 * 获取商品来源信息
 */
public class GetShopGoodsComeInfoDto {
    /**
     * The only snake_case field here, and its accessors keep it (getFree_post/setFree_post), so
     * property-based mapping sees free_post while the other keys are camelCase.
     */
    private int free_post;//是否包邮
    /**
     * The id and deliveryTmplName are independent fields; nothing here keeps them consistent with
     * each other.
     */
    private int deliveryTmplId;//运费模板id
    private int canZiti;//是否支持自取
    private BigDecimal onePrice;//一级佣金
    private BigDecimal price;//价格
    private String deliveryTmplName;//运费模板名称
    private BigDecimal costPrice;//成本价
    private BigDecimal twoPrice;//二级佣金
    private BigDecimal mktPrice;//市场价
    /**
     * A plain int with no lower bound enforced, so negative stock can be stored.
     */
    private int store;//库存
    private int skuId;//sku
    private String title;

    public int getFree_post() {
        return free_post;
    }

    public void setFree_post(int free_post) {
        this.free_post = free_post;
    }

    public int getDeliveryTmplId() {
        return deliveryTmplId;
    }

    public void setDeliveryTmplId(int deliveryTmplId) {
        this.deliveryTmplId = deliveryTmplId;
    }

    public int getCanZiti() {
        return canZiti;
    }

    public void setCanZiti(int canZiti) {
        this.canZiti = canZiti;
    }

    public BigDecimal getOnePrice() {
        return onePrice;
    }

    public void setOnePrice(BigDecimal onePrice) {
        this.onePrice = onePrice;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getDeliveryTmplName() {
        return deliveryTmplName;
    }

    public void setDeliveryTmplName(String deliveryTmplName) {
        this.deliveryTmplName = deliveryTmplName;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public BigDecimal getTwoPrice() {
        return twoPrice;
    }

    public void setTwoPrice(BigDecimal twoPrice) {
        this.twoPrice = twoPrice;
    }

    public BigDecimal getMktPrice() {
        return mktPrice;
    }

    public void setMktPrice(BigDecimal mktPrice) {
        this.mktPrice = mktPrice;
    }

    public int getStore() {
        return store;
    }

    public void setStore(int store) {
        this.store = store;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }
}
