package com.dallanex.payplugin;

/**
 * 退款结果回调。每个方法带回一个JSON字符串，由插件解析。
 */
interface RefundCallback {
    void onRefundSuccess(String json);
    void onRefundFail(String json);
    void onRefundUnknown(String json);
    void onProgressUpdate(String json);
}
