/*
 * Data holder for one branch store's application record, as fetched by id: the applicant name, ID
 * number, shop name, login account and three image references for the licence and both sides of
 * the ID card. Every field is a String read and written through a plain getter and setter pair,
 * with no checks or conversion, so each stays null until it is set.
 */
package com.zallavan.business.dto.shopmanage;

/**
 * 分店申请资料
 */
public class GetStoreByIdDto {
    private String userName;
    /** 身份证号 */
    private String carNumber;
    private String shopName;
    private String account;
    /** 营业执照图片 */
    private String license;
    /** 身份证正面 */
    private String ownerIdcardImgF;
    /** 身份证背面 */
    private String ownerIdcardImgB;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getOwnerIdcardImgF() {
        return ownerIdcardImgF;
    }

    public void setOwnerIdcardImgF(String ownerIdcardImgF) {
        this.ownerIdcardImgF = ownerIdcardImgF;
    }

    public String getOwnerIdcardImgB() {
        return ownerIdcardImgB;
    }

    public void setOwnerIdcardImgB(String ownerIdcardImgB) {
        this.ownerIdcardImgB = ownerIdcardImgB;
    }
}
