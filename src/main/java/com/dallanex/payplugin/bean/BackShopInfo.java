/*
 * Holds the shop and terminal details handed to both UMShopInfoCallback methods, alongside a
 * status code and message. Every field is public and is set directly by whoever fills the object.
 */
package com.dallanex.payplugin.bean;

public class BackShopInfo {
    public int code;
    public String message;
    //商户ID
    public String subMerId;
    //商户名称
    public String subMerName;
    //门店名
    public String shopName;
    //门店号
    public String shopNo;
    //操作员号
    public String operator;
    //SN号
    public String posSN;

    @Override
    public String toString() {
        // Prints all eight fields; a null field appears as the text null.
        return "BackShopInfo{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", subMerId='" + subMerId + '\'' +
                ", subMerName='" + subMerName + '\'' +
                ", shopName='" + shopName + '\'' +
                ", shopNo='" + shopNo + '\'' +
                ", operator='" + operator + '\'' +
                ", posSN='" + posSN + '\'' +
                '}';
    }
}
