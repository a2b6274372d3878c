/*
 * Error codes for bank-card payment and card reading, each paired with a Chinese message. The
 * static block fills the shared map once, when the class loads, and callers look up display text
 * by code. Every code starts with 6002.
 */
package com.dallanex.payplugin.code;

import java.util.HashMap;

/**
 * 这里是银行卡支付与读卡错误码
 */
public class UMCardCode {
    /**
     * Codes here share the 6002 prefix.
     */
    public static final int PAY_INFO_IS_NULL = 60020001;
    public static final int NO_NETWORK = 60020030;
    public static final int BIND_ERROE = 60020031;
    public static final int CARD_PAY_CALL_FAIL = 60020032;
    public static final int RESULT_JSON_PARSE_FAIL = 60020043;
    /**
     * HashMap.get returns null for any code without an entry.
     */
    public static HashMap<Integer, String> cardInfos = new HashMap<>();

    static {
        // The keys are the constants above, so a constant added without a put here gets null from
        // cardInfos.get.
        cardInfos.put(PAY_INFO_IS_NULL, "支付信息为空");
        cardInfos.put(NO_NETWORK, "没有网络，请检查网络设置");
        cardInfos.put(BIND_ERROE, "绑定失败，请检查是否安装了支付插件");
        cardInfos.put(CARD_PAY_CALL_FAIL, "调用银行卡支付方法失败");
        cardInfos.put(RESULT_JSON_PARSE_FAIL, "支付返回的json数据解析对象时报错");
    }
}
