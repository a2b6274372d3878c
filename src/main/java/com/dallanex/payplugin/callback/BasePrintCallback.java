/*
 * Receives print start, finish and error events; each method may throw RemoteException, which
 * Android raises when a call across processes fails.
 */
package com.dallanex.payplugin.callback;

import android.os.RemoteException;

public interface BasePrintCallback {

    /**
     * 打印开始
     */
    public void onStart() throws RemoteException;

    /**
     * 打印结束
     */
    public void onFinish() throws RemoteException;

    /**
     * 打印报错误
     *
     * @param code
     * @param message
     */
    public void onError(int code, String message) throws RemoteException;
}
