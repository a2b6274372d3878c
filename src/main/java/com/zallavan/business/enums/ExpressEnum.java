/*
 * Lists courier companies, each with a Chinese display name and a pinyin spelling; EMS uses the
 * same Latin text for both. There is no toString override, so string conversion gives the constant
 * name.
 */
package com.zallavan.business.enums;

public enum ExpressEnum {
    YT("圆通快递", "YuanTong"),
    ZT("中通快递", "ZhongTong"),
    ST("申通快递", "ShenTong"),
    YD("韵达快递", "YunDa"),
    SF("顺丰快递", "ShunFeng"),
    BS("百世快递", "BaiShi"),
    EMS("EMS", "EMS"),
    TT("天天快递", "TianTian"),
    YZ("邮政包裹", "YouZheng"),
    QF("全峰快递", "QuanFeng"),
    DB("德邦物流", "DeBang"),
    ZJS("宅急送", "ZhaiJiSong");

    private String nameCN;
    private String namePinYin;

    ExpressEnum(String nameCN, String namePinYin){
        this.nameCN = nameCN;
        this.namePinYin = namePinYin;
    }

    public String getNameCN() {
        return nameCN;
    }

    public String getNamePinYin() {
        return namePinYin;
    }
}
