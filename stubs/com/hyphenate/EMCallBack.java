// Stand-in for the chat SDK's EMCallBack: the result of an account call (login, logout).
package com.hyphenate;

/**
 * 账号操作的回调
 */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
