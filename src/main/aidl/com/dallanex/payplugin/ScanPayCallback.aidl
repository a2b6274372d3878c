package com.dallanex.payplugin;

/**
 * 主扫支付结果回调。每个方法带回一个JSON字符串，由插件解析。
 */
interface ScanPayCallback {
    void onPaySuccess(String json);
    void onPayFail(String json);
    void onPayUnknown(String json);
}
