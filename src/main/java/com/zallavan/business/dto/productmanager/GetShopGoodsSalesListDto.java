/*
 * Holds one goods row of the on-sale or off-shelf list: ids, image, title, three prices, stock,
 * modified time, sales count, bar code, category id and name, and a selected flag. It implements
 * Serializable and every field type is serializable, so adding a field of a non-serializable type
 * would make serializing a row fail.
 */
package com.zallavan.business.dto.productmanager;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 在售/下架商品列表的一项，经 Bundle 在页面间传递
 */
public class GetShopGoodsSalesListDto implements Serializable {
    /**
     * id and skuId are separate ints that both default to 0, so an unset id cannot be told apart
     * from id 0.
     */
    private int id;
    private int skuId;
    private String image;
    private String title;
    /** 进价 */
    private BigDecimal cost_price;
    /** 售价 */
    private BigDecimal price;
    /** 市场价 */
    private BigDecimal mkt_price;
    /** 库存 */
    private int realStore;
    /**
     * modified_time is a plain string. Snake-case names such as cost_price and mkt_price carry
     * into the getter and setter names.
     */
    private String modified_time;
    /** 销量 */
    private int showQuantity;
    /**
     * barCode is a String, so leading zeros are kept.
     */
    private String barCode;
    /**
     * catId and catName are kept side by side, and nothing checks that they match.
     */
    private int catId;
    private String catName;
    /** 本地状态：是否选中 */
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getMkt_price() {
        return mkt_price;
    }

    public void setMkt_price(BigDecimal mkt_price) {
        this.mkt_price = mkt_price;
    }

    public int getRealStore() {
        return realStore;
    }

    public void setRealStore(int realStore) {
        this.realStore = realStore;
    }

    public String getModified_time() {
        return modified_time;
    }

    public void setModified_time(String modified_time) {
        this.modified_time = modified_time;
    }

    public int getShowQuantity() {
        return showQuantity;
    }

    public void setShowQuantity(int showQuantity) {
        this.showQuantity = showQuantity;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    /**
     * The flag is a normal field of the serialized object, so a row passed to another screen
     * carries its selection with it.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
