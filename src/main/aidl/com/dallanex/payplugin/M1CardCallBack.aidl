package com.dallanex.payplugin;

/**
 * M1卡操作结果回调。每个方法带回一个JSON字符串，由插件解析。
 */
interface M1CardCallBack {
    void onSuccess(String json);
    void onError(String json);
}
