/*
 * Defines the result codes of a refund state query, in the 6006xxxx range, and a static map from
 * each code to its Chinese message that is built when the class loads.
 */
package com.dallanex.payplugin.code;

import java.util.HashMap;

/**
 * 这里是退款查询返回错误码
 */
public class RefundStateQueryCode {
	public static final int QUERY_INFO_IS_NULL = 60060001;
	public static final int JSON_PARSE_ERROE = 60060002;
	public static final int ORDER_FORMAT_ERROR = 60060003;
	public static final int QUERY_PARSE_FAIL = 60060005;
	public static final int QUERY_FAIL = 60060006;
	public static final int SERVICE_TIMEOUT_FAIL = 60060007;
	public static final int SERVICE_FAIL = 60060008;
	public static final int NO_NETWORK = 60060030;
	public static final int BIND_ERROE = 60060032;
	/**
	 * The two outcome codes are not put into queryInfos, so looking them up returns null.
	 */
	public static final int REFUND_SUCCESS = 60060200;
	public static final int REFUND_FAIL = 60060201;
	//调用查询方法失败
	public static final int QYERY_PAY_CALL_FAIL = 60060044;
	/**
	 * Ten of the twelve codes have entries. Their texts match CardPayQueryCode's messages except
	 * for QUERY_INFO_IS_NULL and QUERY_PARSE_FAIL, which name refunds.
	 */
	public static HashMap<Integer, String> queryInfos = new HashMap<>();
	static{
		queryInfos.put(QUERY_INFO_IS_NULL, "退款查询信息为空");
		queryInfos.put(JSON_PARSE_ERROE, "查询信息解析错误");
		queryInfos.put(ORDER_FORMAT_ERROR, "订单号格式不正确");
		queryInfos.put(QUERY_PARSE_FAIL, "退款订单查询解析失败");
		queryInfos.put(QUERY_FAIL, "后台返回查询失败");
		queryInfos.put(SERVICE_TIMEOUT_FAIL, "查询超时，请继续发起查询");
		queryInfos.put(SERVICE_FAIL, "服务器异常");
		queryInfos.put(NO_NETWORK, "没有网络，请检查网络设置");
		queryInfos.put(BIND_ERROE, "绑定失败，请检查是否添加了权限");
		queryInfos.put(QYERY_PAY_CALL_FAIL, "调用查询方法失败");
	}
}
