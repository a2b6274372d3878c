/*
 * Plain result holder of an M1 card operation: a numeric code plus a message.
 */
package com.dallanex.payplugin.bean;

/**
 * M1卡操作的返回结果
 */
public class M1Response {
    public int code;
    public String message;
}
