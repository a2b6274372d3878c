/*
 * Starts a bank card payment through a bound UMFAidlInterface service and passes the outcome to
 * the caller's UMBankCardPayCallback. cardPay checks the network, the request and the service,
 * then serializes the request to JSON and calls the service on a new thread, handing it a binder
 * stub. The stub turns each remote result string into a Handler message. The handler parses that
 * string into a BankCardPayResponse and routes it by message code to the stored callback. Failures
 * found before the service call reach the callback directly on the calling thread, while service
 * results arrive on the handler's thread.
 */
package com.dallanex.payplugin.handle;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.alibaba.fastjson.JSONException;
import com.dallanex.payplugin.BankCardPayCallback;
import com.dallanex.payplugin.UMFAidlInterface;
import com.dallanex.payplugin.bean.BankCardPayRequest;
import com.dallanex.payplugin.bean.BankCardPayResponse;
import com.dallanex.payplugin.callback.UMBankCardPayCallback;
import com.dallanex.payplugin.code.UMCardCode;
import com.dallanex.payplugin.util.FastJsonUtils;
import com.dallanex.payplugin.util.NetworkUtil;

public class CardPay {
    /**
     * Message codes used only between the stub and the handler of this class; dispatch reads them
     * to pick a callback method, and they never appear in a response.
     */
    private  final int ONPAYSUCCESS = 60010001;
    private  final int ONPAYFAIL = 60010002;
    private  final int ONPAYUNKNOWN = 60010003;
    private  final int ONPROGRESSUPDATE = 60010004;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile CardPay instance;
    /**
     * Only one callback is held: each cardPay call replaces it, so results still arriving for an
     * earlier payment go to the latest callback, and a null callback turns every report into a
     * no-op.
     */
    private UMBankCardPayCallback callback;

    /**
     * Binder methods may run on a binder thread, so each one only posts the raw JSON string with
     * its message code to the handler and never calls the callback itself.
     */
    private BankCardPayCallback bankCardPayCallback = new BankCardPayCallback.Stub() {
		@Override
		public void onPaySuccess(String result) throws RemoteException {
			handler.obtainMessage(ONPAYSUCCESS, result).sendToTarget();
		}
		@Override
		public void onPayFail(String result) throws RemoteException {
			handler.obtainMessage(ONPAYFAIL, result).sendToTarget();
		}
		@Override
		public void onPayUnknown(String result) throws RemoteException {
			handler.obtainMessage(ONPAYUNKNOWN, result).sendToTarget();
		}
		@Override
		public void onProgressUpdate(String result) throws RemoteException {
			handler.obtainMessage(ONPROGRESSUPDATE, result).sendToTarget();
		}
	};

    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * first creates the singleton; that thread must have a Looper, and all service results are
     * delivered on it.
     */
    private Handler handler = new Handler(){
    	@Override
    	public void dispatchMessage(Message msg) {
    		try {
    			// For example, an ONPAYFAIL message whose obj is a response in JSON is rebuilt as
    			// that bean and passed on to onPayFail.
    			BankCardPayResponse respons = FastJsonUtils.getSingleBean((String) msg.obj, BankCardPayResponse.class);
    			dispatch(msg.what, respons);
    		} catch (JSONException e) {
    			// A result string that fails to parse is reported as an unknown outcome with
    			// RESULT_JSON_PARSE_FAIL, whatever message code it arrived with.
    			BankCardPayResponse respons = new BankCardPayResponse();
    			respons.code = UMCardCode.RESULT_JSON_PARSE_FAIL;
    			respons.message = UMCardCode.cardInfos.get(UMCardCode.RESULT_JSON_PARSE_FAIL);
    			onPayUnknown(respons);
    			e.printStackTrace();
    		}
    	};
    };

    public void cardPay(Context context, final UMFAidlInterface payService, final BankCardPayRequest request, UMBankCardPayCallback callback) {
        this.callback = callback;
        // The network check runs only when a context is given; with a null context the call goes
        // straight on to the request and service checks.
        if(context != null) {
            if(!NetworkUtil.isNetWorkAvailable(context)) {
                onPayFail(UMCardCode.NO_NETWORK);
                return;
            }

        }

        if(request == null) {
            onPayFail(UMCardCode.PAY_INFO_IS_NULL);
        } else if(payService == null) {
            onPayFail(UMCardCode.BIND_ERROE);
        } else {
            (new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The request is serialized on the worker thread, so the service receives
                        // its state as of this line, not as of the cardPay call.
                        String e = FastJsonUtils.toJson(request);
                        payService.cardPay(e, bankCardPayCallback);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        // A failed remote call becomes a JSON failure response posted as
                        // ONPAYFAIL, so it reaches the callback on the handler's thread through
                        // the same parsing path as service results.
                        BankCardPayResponse respons = new BankCardPayResponse();
                        respons.code = UMCardCode.CARD_PAY_CALL_FAIL;
                        respons.message = UMCardCode.cardInfos.get(UMCardCode.CARD_PAY_CALL_FAIL);
                        handler.obtainMessage(ONPAYFAIL, FastJsonUtils.toJson(respons)).sendToTarget();
                    }
                }
            })).start();
        }
    }

    /**
     * A message code outside the four known values is dropped without any callback.
     */
    private void dispatch(int what, BankCardPayResponse respons) {
        switch(what) {
            case ONPAYSUCCESS:
                onPaySuccess(respons);
                break;
            case ONPAYFAIL:
                onPayFail(respons);
                break;
            case ONPAYUNKNOWN:
                onPayUnknown(respons);
                break;
            case ONPROGRESSUPDATE:
                onProgressUpdate(respons);
        }

    }

    private void onPaySuccess(BankCardPayResponse response) {
        if(this.callback != null) {
            this.callback.onPaySuccess(response);
        }

    }

    /**
     * Builds a failure response for checks done before the service call, taking the text for the
     * code from UMCardCode.cardInfos.
     */
    private void onPayFail(int code) {
        BankCardPayResponse respons = new BankCardPayResponse();
        respons.code = code;
        respons.message = UMCardCode.cardInfos.get(code);
        this.onPayFail(respons);
    }

    private void onPayFail(BankCardPayResponse response) {
        if(this.callback != null) {
            this.callback.onPayFail(response);
        }

    }

    private void onPayUnknown(BankCardPayResponse response) {
        if(this.callback != null) {
            this.callback.onPayUnknown(response);
        }

    }

    private void onProgressUpdate(BankCardPayResponse response) {
        if(this.callback != null) {
            this.callback.onProgressUpdate(response);
        }

    }
 /*    单例模式 */
    private CardPay() {
    }

    /**
     * The unsynchronized first check serves the common case, and the second check inside the lock
     * stops two threads from each creating an instance.
     */
    public static CardPay getInstance() {
        if(instance == null) {
            synchronized(CardPay.class) {
                if(instance == null) {
                    instance = new CardPay();
                }
            }
        }

        return instance;
    }
}
