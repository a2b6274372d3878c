package com.dallanex.payplugin;

/**
 * 读卡号结果回调。每个方法带回一个JSON字符串，由插件解析。
 */
interface GetCardCallback {
    void onSearchCard(String json);
    void onReadSuccess(String json);
    void onReadFail(String json);
}
