package com.dallanex.payplugin.bean;

/**
 * The limits in the notes (blkNo 1 to 63, timeOut at least 10) are not checked in this class.
 */
public class M1Request {
    //整型:有效值 1-63 ,4块一组
    public int blkNo;
    //out.8 key 验证方式 A,B
    public String keyType;
    //out.16 十六进制字符串
    public String keyAuth;
    //ans...64
    public String writeInfo;
    //超时时限 最少10s
    public int timeOut;
    //in.16 卡序列号
    public String serialNum;
}
