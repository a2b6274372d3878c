package com.dallanex.payplugin;

/**
 * 银行卡支付查询结果回调。每个方法带回一个JSON字符串，由插件解析。
 */
interface CardQueryCallback {
    void onPaySuccess(String json);
    void onPayFail(String json);
    void onPaying(String json);
    void onQueryError(String json);
}
