/*
 * Holds one product specification, with an id, a title, a description and a local checked flag for
 * selection.
 */
package com.zallavan.business.dto.goodmanager;

/**
 * 商品的一个规格
 */
public class GetShopGoodsSkuListDto {
    /**
     * Specification id.
     */
    private int id;
    private String title;
    /** 规格描述 */
    private String specInfo;
    /** 本地状态：是否选中 */
    private boolean check;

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

    public String getSpecInfo() {
        return specInfo;
    }

    public void setSpecInfo(String specInfo) {
        this.specInfo = specInfo;
    }

    /**
     * Returns a local selection flag that is false until setCheck(true) is called.
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
