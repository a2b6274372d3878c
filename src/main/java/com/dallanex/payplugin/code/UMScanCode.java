/*
 * Error codes for scan payment and scan query, each paired in scanInfos with a Chinese message
 * that the static block puts in once when the class loads.
 */
package com.dallanex.payplugin.code;

import java.util.HashMap;

/**
 * 这里是主扫支付与主扫查询错误码
 */
public class UMScanCode {
    /**
     * Payment codes use the 6001 prefix and query codes the 6003 prefix; a query reports no
     * network and a missing service with the payment codes.
     */
    public static final int PAY_INFO_IS_NULL = 60010001;
    public static final int BIND_ERROE = 60010009;
    public static final int SCAN_PAY_CALL_FAIL = 60010011;
    public static final int NO_NETWORK = 60010012;
    public static final int PAY_RESULT_JSON_PARSE_FAIL = 60010013;
    public static final int QUERY_INFO_IS_NULL = 60030014;
    public static final int SCAN_QUERY_CALL_FAIL = 60030015;
    public static final int QUERY_RESULT_JSON_PARSE_FAIL = 60030043;
    /**
     * Keyed by the codes above, with one message per code, so looking up any other integer gives
     * null.
     */
    public static HashMap<Integer, String> scanInfos = new HashMap<>();

    static {
        scanInfos.put(PAY_INFO_IS_NULL, "支付信息为空或付款码为空");
        scanInfos.put(BIND_ERROE, "绑定失败，请检查是否安装了支付插件");
        scanInfos.put(SCAN_PAY_CALL_FAIL, "调用扫码支付方法失败");
        scanInfos.put(NO_NETWORK, "没有网络，请检查网络设置");
        // The message for this code says the payment result is unknown, so the payment may still
        // have gone through.
        scanInfos.put(PAY_RESULT_JSON_PARSE_FAIL, "支付返回的json数据解析失败，支付结果未知");
        scanInfos.put(QUERY_INFO_IS_NULL, "查询信息为空");
        scanInfos.put(SCAN_QUERY_CALL_FAIL, "调用扫码查询方法失败");
        scanInfos.put(QUERY_RESULT_JSON_PARSE_FAIL, "查询返回的json数据解析对象时报错");
    }
}
