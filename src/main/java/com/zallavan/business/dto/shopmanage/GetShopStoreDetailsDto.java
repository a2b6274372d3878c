/*
 * Holds the details shown for one shop store: identifiers, contact and address text, wifi
 * credentials, a list image, category and area labels, an invoice flag and map coordinates. It is
 * a plain mutable bean whose accessors read and write the fields directly.
 */
package com.zallavan.business.dto.shopmanage;

/**
 * Description:查询店铺详情
 */

public class GetShopStoreDetailsDto {
    /**
     * The int ids default to 0 when never set, and that default cannot be told apart from a real
     * id of 0.
     */
    private int id;
    /**
     * Under JavaBeans naming, the accessors getCat_id and getArea_id give the property names
     * cat_id and area_id. Renaming a field or its accessor therefore changes the property name.
     */
    private int cat_id;
    private int area_id;
    private String mobile;
    private String shopName;
    private String wifiPassword;
    private String wifiAccount;
    private String shopAddr;
    private String listImage;
    private String catName;
    /**
     * This is a primitive boolean, so it defaults to false. Its getter uses the isX form, which
     * still yields the property name ptInvoice.
     */
    private boolean ptInvoice;
    private String shopArea;
    private String shopDescript;
    /**
     * Latitude and longitude are boxed Doubles, so they stay null when unset rather than 0.
     * Unboxing them without a null check throws NullPointerException.
     */
    private Double latitude;
    private Double longitude;

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public String getShopArea() {
        return shopArea;
    }

    public void setShopArea(String shopArea) {
        this.shopArea = shopArea;
    }

    public String getWifiAccount() {
        return wifiAccount;
    }

    public void setWifiAccount(String wifiAccount) {
        this.wifiAccount = wifiAccount;
    }

    public String getShopAddr() {
        return shopAddr;
    }

    public void setShopAddr(String shopAddr) {
        this.shopAddr = shopAddr;
    }

    public String getListImage() {
        return listImage;
    }

    public void setListImage(String listImage) {
        this.listImage = listImage;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public int getCat_id() {
        return cat_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShopDescript() {
        return shopDescript;
    }

    public void setShopDescript(String shopDescript) {
        this.shopDescript = shopDescript;
    }

    public boolean isPtInvoice() {
        return ptInvoice;
    }

    public void setPtInvoice(boolean ptInvoice) {
        this.ptInvoice = ptInvoice;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
