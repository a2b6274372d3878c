/*
 * One row of the branch store list: a numeric id, the login account, the shop name, the creation
 * time as text and an int status. Values are read and written only through the plain accessors.
 * The id and status default to 0 until set, and 0 is not one of the listed status values.
 */
package com.zallavan.business.dto.shopmanage;

/**
 * 一个分店
 */
public class StoreListDto {
    private int id;
    /** 分店登录账号 */
    private String account;
    private String shopName;
    private String createTime;
    /** 分店状态：1、2、4 */
    private int shopBranch;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getShopBranch() {
        return shopBranch;
    }

    public void setShopBranch(int shopBranch) {
        this.shopBranch = shopBranch;
    }
}
