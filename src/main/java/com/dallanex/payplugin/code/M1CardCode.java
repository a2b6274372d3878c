/*
 * Defines M1 card result codes, with success codes in the 600920xx range and errors in 600940xx,
 * plus a static map from codes to Chinese messages that is filled when the class loads. Only codes
 * with a put entry resolve to text; m1Info.get returns null for the rest.
 */
package com.dallanex.payplugin.code;

import java.util.HashMap;

/**
 * 该类用于放置M1卡错误码
 */
public class M1CardCode {

    /**
     * None of these five codes has an entry in m1Info, so looking one up yields null.
     */
    public static final int SEARCH_ERROR = 60094011;
    public static final int READ_SUCCES = 60092001;
    public static final int WRITE_SUCCES = 60092003;
    public static final int AUTH_SUCCES = 60092002;
    public static final int SEARCH_SUCCESS = 60092000;
    /**
     * JSON解析异常
     */
    public static final int JSON_ERROR = 60094001;
    /**
     * 不支持的验证方式
     */
    public static final int KEY_TYPE_ERROR = 60094002;
    /**
     * 授权块有误
     */
    public static final int BLKNO_ERROR = 60094003;
    /**
     * 授权秘钥为空
     */
    public static final int KEY_AUTH_NULL = 60094004;
    /**
     * 卡片序列号为空
     */
    public static final int SERIAL_NUM_NULL = 60094005;
    /**
     * 写去数据不能为空
     */
    public static final int WRITE_INFO_NULL = 60094006;
    /**
     * 搜卡超时
     */
    public static final int SEARCHT_TIMEOUT = 60094007;
    //读取错误
    public static final int READ_ERROR = 60094008;
    //认证错误
    public static final int AUTH_ERROR = 60094009;
    /**
     * WRITE_ERROR, like READ_ERROR and AUTH_ERROR above it, has no map entry.
     */
    public static final int WRITE_ERROR = 60094010;
    /**
     * 请先搜卡
     */
    public static final int CARD_IS_NULL = 60094012;
    /**
     * 绑定失败
     */
    public static final int BIND_ERROE = 60094013;
    /**
     * 检查是否安装了支付插件或是否为最新版
     */
    public static final int CHECK_PLUGIN = 60094014;
    /**
     * 返回信息JSON解析错误
     */
    public static final int BACK_JSON_ERROR = 60094015;
    /**
     * Keyed by the constants above; eleven of the nineteen codes are present.
     */
    public static HashMap<Integer, String> m1Info = new HashMap<>();

    static {
        m1Info.put(JSON_ERROR, "JSON解析异常");
        m1Info.put(KEY_TYPE_ERROR, "不支持的验证方式");
        m1Info.put(BLKNO_ERROR, "授权块有误");
        m1Info.put(KEY_AUTH_NULL, "授权秘钥为空");
        m1Info.put(SERIAL_NUM_NULL, "卡片序列号为空");
        m1Info.put(WRITE_INFO_NULL, "写去数据不能为空");
        m1Info.put(SEARCHT_TIMEOUT, "搜卡超时");
        m1Info.put(CARD_IS_NULL, "请先搜卡");
        m1Info.put(BIND_ERROE, "绑定失败");
        // This text is the same as the message for ShopInfoCode.CHECK_PLUGIN.
        m1Info.put(CHECK_PLUGIN, "请检查是否安装了支付插件或是否为最新版");
        m1Info.put(BACK_JSON_ERROR, "返回信息JSON解析错误");
    }
}
