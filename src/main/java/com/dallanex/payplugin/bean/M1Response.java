package com.dallanex.payplugin.bean;

/**
 * M1卡操作的返回结果。code and message come with every answer; serialNum with a found card and
 * readInfo with read data.
 */
public class M1Response {
    public int code;
    public String message;
    //in.16 卡序列号
    public String serialNum;
    //ans...64 读出的块数据
    public String readInfo;
}
