package com.dallanex.payplugin;

/**
 * 商户信息结果回调。每个方法带回一个JSON字符串，由插件解析。
 */
interface ShopInfoCallBack {
    void onSuccess(String json);
    void onError(String json);
}
