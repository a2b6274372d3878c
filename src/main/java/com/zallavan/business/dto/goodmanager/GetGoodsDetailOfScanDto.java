/*
 * Serializable snapshot of one SKU's details as looked up by barcode scan, with plain accessors
 * and no logic. Cost, market and selling prices are BigDecimal and stay null until set. The
 * snake_case fields keep that spelling in their accessor names, such as getCan_ziti, so
 * bean-property mapping sees the same keys. Flags such as can_ziti and free_post are ints, not
 * booleans, and read 0 when unset.
 */
package com.zallavan.business.dto.goodmanager;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 通过扫描条码获取商品详情
 */
public class GetGoodsDetailOfScanDto implements Serializable {
    private BigDecimal cost_price;//sku成本价
    private BigDecimal mkt_price;//sku市场价
    /**
     * Stored as an int with no range check, so any value, not just 0 or 1, is accepted.
     */
    private int can_ziti;//是否可自取
    private String spec_info;//sku属性对应的值
    /**
     * This id belongs to the SKU, while item_id below belongs to the goods item. The two are
     * separate fields and nothing here checks them against each other.
     */
    private int id;//sku的id
    private String title;//标题
    private int free_post;//是否包邮
    private int identification;
    private BigDecimal price;//价格
    private int item_id;//商品id
    /**
     * A primitive int, so an unset template reads as 0.
     */
    private int delivery_tmpl_id;//运费模板Id

    public String getSpec_info() {
        return spec_info;
    }

    public void setSpec_info(String spec_info) {
        this.spec_info = spec_info;
    }

    public int getDelivery_tmpl_id() {
        return delivery_tmpl_id;
    }

    public void setDelivery_tmpl_id(int delivery_tmpl_id) {
        this.delivery_tmpl_id = delivery_tmpl_id;
    }

    public int getCan_ziti() {
        return can_ziti;
    }

    public void setCan_ziti(int can_ziti) {
        this.can_ziti = can_ziti;
    }

    public int getFree_post() {
        return free_post;
    }

    public void setFree_post(int free_post) {
        this.free_post = free_post;
    }

    public int getIdentification() {
        return identification;
    }

    public void setIdentification(int identification) {
        this.identification = identification;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BigDecimal getCost_price() {
        return cost_price;
    }

    public void setCost_price(BigDecimal cost_price) {
        this.cost_price = cost_price;
    }

    public BigDecimal getMkt_price() {
        return mkt_price;
    }

    public void setMkt_price(BigDecimal mkt_price) {
        this.mkt_price = mkt_price;
    }
}
