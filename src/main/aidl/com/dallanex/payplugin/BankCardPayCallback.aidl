package com.dallanex.payplugin;

/**
 * 银行卡支付结果回调，由支付服务调用。每个方法带回一个JSON字符串，由插件解析。
 */
interface BankCardPayCallback {
    void onPaySuccess(String json);
    void onPayFail(String json);
    void onPayUnknown(String json);
    void onProgressUpdate(String json);
}
