package com.dallanex.payplugin;

/**
 * 退款查询结果回调。每个方法带回一个JSON字符串，由插件解析。
 */
interface RefundQueryCallback {
    void onRefundSuccess(String json);
    void onRefundFail(String json);
    void onQueryError(String json);
}
