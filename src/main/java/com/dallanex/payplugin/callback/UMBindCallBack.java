package com.dallanex.payplugin.callback;

/**
 * Connection events of DallaNex.bind; only the callback of the latest bind hears them.
 */
public interface UMBindCallBack {
    /**
     * 绑定失败
     */
    public void bindException(Exception e);

    /**
     * 绑定成功，可以调用支付服务
     */
    public void bindSuccess();

    /**
     * 支付服务断开
     */
    public void bindDisconnected();
}
