package com.library.utils;

/**
 * 用户类型
 */
public enum UserType {
    /** 商家 */
    BUSINESS,
    /** 一级店员 */
    ONECLERK,
    /** 二级店员 */
    TWOCLERK,
    /** 消费者 */
    CONSUMER
}
