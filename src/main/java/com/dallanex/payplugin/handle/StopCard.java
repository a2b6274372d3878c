/*
 * Asks a bound remote pay service to cancel an ongoing card search and passes the result to a
 * caller callback. stopCard stores the callback and hands a shared binder stub to the service. The
 * stub posts each outcome with a code to a Handler, and dispatch turns it into onCancelSuccess or
 * onCancelFail on the handler's thread. With a null service nothing is called, and the callback
 * never fires.
 */
package com.dallanex.payplugin.handle;

import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.dallanex.payplugin.CancelSearchCallback;
import com.dallanex.payplugin.UMFAidlInterface;
import com.dallanex.payplugin.callback.UMCancelCardCallback;

public class StopCard {
    private static volatile StopCard instance;
    private CancelSearchCallback cancelSearchCallback;
    private UMCancelCardCallback callback;
    /**
     * Created without a Looper argument, so it is tied to the thread that constructs this object.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            dispatch(msg.what, (String) msg.obj);
        }
    };
    /**
     * These only need to differ from each other; dispatch discards the payload sent with a
     * success.
     */
    private final int ONCANCELSUCCESS = 60010001;
    private final int ONCANCELFAIL = 60010002;

    public StopCard() {

        cancelSearchCallback = new CancelSearchCallback.Stub() {

            @Override
            public void onCancelSuccess(String cardInfo) throws RemoteException {
                handler.obtainMessage(ONCANCELSUCCESS, cardInfo).sendToTarget();
            }

            @Override
            public void onCancelFail(String cardInfo) throws RemoteException {
                handler.obtainMessage(ONCANCELFAIL, cardInfo).sendToTarget();
            }
        };
    }

    /**
     * A RemoteException from the service propagates to the caller instead of becoming a failure
     * callback.
     */
    public void stopCard(UMFAidlInterface payService, UMCancelCardCallback callback) throws RemoteException {
        this.callback = callback;
        if (payService != null) {
            payService.cancelSearchCard(cancelSearchCallback);
        }
    }

    private void onCancelSuccess() {
        if (callback != null) {
            callback.onCancelSuccess();
        }
    }

    private void onCancelFail(String errMsg) {
        if (callback != null) {
            callback.onCancelFail(errMsg);
        }
    }

    private void dispatch(int what, String respnseStr) {
        switch (what) {
            case ONCANCELSUCCESS:
                onCancelSuccess();
                break;

            case ONCANCELFAIL:
                // The raw string from the service is passed on unparsed as the error message.
                onCancelFail(respnseStr);
                break;
            default:
        }
    }

    public static StopCard getInstance() {
        if (instance == null) {
            synchronized (StopCard.class) {
                if (instance == null) {
                    instance = new StopCard();
                }
            }
        }

        return instance;
    }
}
