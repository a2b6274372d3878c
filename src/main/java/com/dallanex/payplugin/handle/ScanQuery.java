/*
 * Runs a scan-payment status query against a bound remote pay service and passes the outcome to a
 * caller-supplied callback. scanQuery checks the network, then the request, then the service, and
 * reports the first failure at once; otherwise it serializes the request to JSON and makes the
 * remote call on a new worker thread. The service answers through one shared binder stub, whose
 * methods post the raw JSON to a Handler tagged with a message code. The Handler parses it into a
 * ScanPayResponse, and dispatch routes it by code to the stored callback. The instance is a lazy
 * singleton and the callback field is overwritten on every query, so late replies to an earlier
 * query reach the latest caller.
 */
package com.dallanex.payplugin.handle;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.alibaba.fastjson.JSONException;
import com.dallanex.payplugin.ScanQueryCallback;
import com.dallanex.payplugin.UMFAidlInterface;
import com.dallanex.payplugin.bean.ScanPayRequest;
import com.dallanex.payplugin.bean.ScanPayResponse;
import com.dallanex.payplugin.callback.UMScanQueryCallback;
import com.dallanex.payplugin.code.UMScanCode;
import com.dallanex.payplugin.util.FastJsonUtils;
import com.dallanex.payplugin.util.NetworkUtil;

public class ScanQuery {
    private static volatile ScanQuery instance;
    /**
     * Binder stub created once in the constructor and passed to every remote query, so all queries
     * share it.
     */
    private ScanQueryCallback scanQueryCallback;
    /**
     * Callback from the most recent scanQuery call; each call replaces it, and every result path
     * reads it.
     */
    private UMScanQueryCallback callback;
    /**
     * Created without a Looper argument, so it uses the looper of the thread that first calls
     * getInstance, and results reach the caller on that thread. Overriding dispatchMessage sends
     * every message here and bypasses handleMessage.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            ScanPayResponse response;
            try {
                // msg.obj is always a JSON string, because both the stub and the worker thread
                // post strings. A parse failure becomes a QUERY_RESULT_JSON_PARSE_FAIL error,
                // whatever the original message code was.
                response = FastJsonUtils.getSingleBean((String) msg.obj, ScanPayResponse.class);
                dispatch(msg.what, response);
            } catch (JSONException e) {
                response = new ScanPayResponse();
                response.code = UMScanCode.QUERY_RESULT_JSON_PARSE_FAIL;
                response.message = UMScanCode.scanInfos.get(UMScanCode.QUERY_RESULT_JSON_PARSE_FAIL);
                onQueryError(response);
                e.printStackTrace();
            }
        }
    };
    /**
     * Codes used only between the stub and the Handler; they only need to differ from each other.
     */
    private final int ONPAYSUCCESS = 60010001;
    private final int ONPAYFAIL = 60010002;
    private final int ONPAYING = 60010003;
    private final int ONQUERYERROR = 60010004;

    private ScanQuery() {
        // Each stub method only forwards the raw JSON to the handler, so the callback is never
        // invoked on the thread that delivers the binder call.
        scanQueryCallback = new ScanQueryCallback.Stub() {
            @Override
            public void onPaySuccess(String scanPayResponse) throws RemoteException {
                handler.obtainMessage(ONPAYSUCCESS, scanPayResponse).sendToTarget();
            }

            @Override
            public void onPayFail(String scanPayResponse) throws RemoteException {
                handler.obtainMessage(ONPAYFAIL, scanPayResponse).sendToTarget();
            }

            @Override
            public void onPaying(String scanPayResponse) throws RemoteException {
                handler.obtainMessage(ONPAYING, scanPayResponse).sendToTarget();
            }

            @Override
            public void onQueryError(String scanPayResponse) throws RemoteException {
                handler.obtainMessage(ONQUERYERROR, scanPayResponse).sendToTarget();
            }
        };
    }

    /**
     * Returns at once and results arrive later through the callback. A null context skips the
     * network check instead of failing. Early failures invoke the callback directly on the calling
     * thread, not through the handler.
     */
    public void scanQuery(Context context, final UMFAidlInterface payService, final ScanPayRequest request, final UMScanQueryCallback callback) {
        this.callback = callback;
        if (context != null) {
            boolean isNetworkAvailable = NetworkUtil.isNetWorkAvailable(context);
            if (!isNetworkAvailable) {
                // The request is not consulted yet, so this error carries empty orderId and
                // payType.
                onQueryError(UMScanCode.NO_NETWORK);
                return;
            }
        }
        if (request == null) {
            onQueryError(UMScanCode.QUERY_INFO_IS_NULL);
            return;
        }
        if (payService == null) {
            // Only this early error includes orderId and payType, because the request is known to
            // be non-null here.
            onQueryError(UMScanCode.BIND_ERROE, request.orderId, request.payType);
            return;
        }

        // Each query starts a fresh thread; there is no pool and no way to cancel it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    payService.scanQuery(FastJsonUtils.toJson(request), scanQueryCallback);
                } catch (RemoteException e) {
                    ScanPayResponse response = new ScanPayResponse();
                    response.code = UMScanCode.SCAN_QUERY_CALL_FAIL;
                    response.message = UMScanCode.scanInfos.get(UMScanCode.SCAN_QUERY_CALL_FAIL);
                    handler.obtainMessage(ONQUERYERROR, FastJsonUtils.toJson(response)).sendToTarget();
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void onPaySuccess(ScanPayResponse scanPayResponse) {
        if (callback != null) {
            callback.onPaySuccess(scanPayResponse);
        }
    }

    private void onPayFail(ScanPayResponse scanPayResponse) {
        if (callback != null) {
            callback.onPayFail(scanPayResponse);
        }
    }

    private void onPaying(ScanPayResponse scanPayResponse) {
        if (callback != null) {
            callback.onPaying(scanPayResponse);
        }
    }


    /**
     * Builds an error response whose message is looked up in scanInfos by the same code.
     */
    private void onQueryError(int code, String orderId, String payType) {
        ScanPayResponse scanPayResponse = new ScanPayResponse();
        scanPayResponse.code = code;
        scanPayResponse.orderId = orderId;
        scanPayResponse.payType = payType;
        scanPayResponse.message = UMScanCode.scanInfos.get(code);
        onQueryError(scanPayResponse);
    }

    /**
     * Used for errors raised before a request is available; orderId and payType are empty strings.
     */
    private void onQueryError(int code) {
        onQueryError(code,"","");
    }
    private void onQueryError(ScanPayResponse scanPayResponse) {
        if (callback != null) {
            callback.onQueryError(scanPayResponse);
        }
    }

    private void dispatch(int what,ScanPayResponse scanPayResponse) {
        switch (what){
            case ONQUERYERROR:
                onQueryError(scanPayResponse);
                break;
            case ONPAYFAIL:
                onPayFail(scanPayResponse);
                break;
            case ONPAYING:
                onPaying(scanPayResponse);
                break;
            case ONPAYSUCCESS:
                onPaySuccess(scanPayResponse);
                break;
            // Unknown codes are dropped silently.
            default:
        }
    }

    /**
     * Double-checked locking on the class; the volatile field makes the published instance visible
     * to other threads.
     */
    public static ScanQuery getInstance() {
        if (instance == null) {
            synchronized (ScanQuery.class) {
                if (instance == null) {
                    instance = new ScanQuery();
                }
            }
        }

        return instance;
    }
}
