package com.dallanex.payplugin;

/**
 * 停止寻卡结果回调。每个方法带回一个JSON字符串，由插件解析。
 */
interface CancelSearchCallback {
    void onCancelSuccess(String json);
    void onCancelFail(String json);
}
