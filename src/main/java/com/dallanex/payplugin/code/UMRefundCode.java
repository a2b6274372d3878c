/*
 * Error codes for refunds, each paired with a Chinese message. The static block fills the shared
 * map once, when the class loads, and callers look up display text by code. The network and bind
 * codes reuse the card texts but carry the 6005 prefix.
 */
package com.dallanex.payplugin.code;

import java.util.HashMap;

/**
 * 这里是退款错误码
 */
public class UMRefundCode {
    /**
     * Codes here share the 6005 prefix.
     */
    public static final int REFUND_INFO_IS_NULL = 60050001;
    public static final int RESULT_JSON_PARSE_FAIL = 60050026;
    public static final int NO_NETWORK = 60050030;
    public static final int BIND_ERROE = 60050032;
    public static final int REFUND_CALL_FAIL = 60050033;
    /**
     * HashMap.get returns null for any code without an entry.
     */
    public static HashMap<Integer, String> refundInfos = new HashMap<>();

    static {
        // Each put must use one of the constants above; a code with no put here gets null from
        // refundInfos.get.
        refundInfos.put(REFUND_INFO_IS_NULL, "退款信息为空");
        refundInfos.put(RESULT_JSON_PARSE_FAIL, "退款返回的json数据解析失败，退款结果未知");
        refundInfos.put(NO_NETWORK, "没有网络，请检查网络设置");
        refundInfos.put(BIND_ERROE, "绑定失败，请检查是否安装了支付插件");
        refundInfos.put(REFUND_CALL_FAIL, "调用退款方法失败");
    }
}
