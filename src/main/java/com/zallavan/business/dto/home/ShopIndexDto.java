/*
 * Holds the home page's shop information: id, name, avatar, the open and frozen flags, and the
 * service phone.
 */
package com.zallavan.business.dto.home;

/**
 * 首页店铺信息
 */
public class ShopIndexDto {
    /**
     * Boxed Integer, so it is null if never set.
     */
    private Integer id;
    private String shopName;
    private String avatar;
    /** 店铺是否营业 */
    private boolean status;
    /** 店铺是否被冻结 */
    private boolean frozen;
    /** 商服热线 */
    private String phone;

    /**
     * Unboxing this into an int throws NullPointerException when the id is null.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Open-for-business flag. It is separate from the frozen flag and defaults to false.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isFrozen() {
        return frozen;
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
