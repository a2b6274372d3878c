package com.zallavan.business.hawk;

/**
 * Log level. Use this to restrict or disable logging output.
 * 关于Hawk的Log输出的相关类
 */
public enum LogLevel {
    /**
     * Log nothing. 不输出任何log信息
     */
    NONE,
    /**
     * Log every interaction with Hawk. 输出所有Hawk运行时信息
     */
    FULL
}
