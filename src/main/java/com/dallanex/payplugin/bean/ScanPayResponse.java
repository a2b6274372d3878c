package com.dallanex.payplugin.bean;

/**
 * 主扫支付与主扫查询的返回结果
 */
public class ScanPayResponse {
    public int code;
    //n..128 返回信息
    public String message;
    //n..20  系统商订单号
    public String orderId;
    //AL为支付宝 WX 为微信
    public String payType;
}
