/*
 * Sends a card payment query through a bound UMFAidlInterface service and reports the payment
 * state it returns to a UMCardPayQueryCallback. cardQuery validates the network, request and
 * service, then serializes the request and calls the service on a worker thread with a binder
 * stub. The stub forwards every remote result string to a Handler. The handler parses the string
 * into a BankCardPayResponse and dispatches it by message code to success, fail, paying or query
 * error. Local failures and parse failures are all reported as query errors.
 */
package com.dallanex.payplugin.handle;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.alibaba.fastjson.JSONException;
import com.dallanex.payplugin.CardQueryCallback;
import com.dallanex.payplugin.UMFAidlInterface;
import com.dallanex.payplugin.bean.BankCardPayResponse;
import com.dallanex.payplugin.bean.CardPayQueryRequest;
import com.dallanex.payplugin.callback.UMCardPayQueryCallback;
import com.dallanex.payplugin.code.CardPayQueryCode;
import com.dallanex.payplugin.util.FastJsonUtils;
import com.dallanex.payplugin.util.NetworkUtil;

public class CardQuery {
    /**
     * Private message codes for the handler; they have the same numbers as those in CardPay, which
     * cannot clash because each class posts only to its own handler.
     */
    private  final int ONPAYSUCCESS = 60010001;
    private  final int ONPAYFAIL = 60010002;
    private  final int ONPAYING = 60010003;
    private  final int ONQUERYERROR = 60010004;
    private static volatile CardQuery instance;
    /**
     * A single shared callback that each cardQuery call overwrites; reports for an earlier query
     * still in flight go to whichever callback was stored last, and none are sent while it is
     * null.
     */
    private UMCardPayQueryCallback callback;

    /**
     * Each binder method only posts its result string to the handler, so the caller's callback
     * never runs on the binder thread.
     */
    private CardQueryCallback cardQueryCallback = new CardQueryCallback.Stub() {
		@Override
		public void onPaySuccess(String result) throws RemoteException {
			handler.obtainMessage(ONPAYSUCCESS, result).sendToTarget();
		}
		
		@Override
		public void onPayFail(String result) throws RemoteException {
			handler.obtainMessage(ONPAYFAIL, result).sendToTarget();			
		}
		
		@Override
		public void onPaying(String result) throws RemoteException {
			handler.obtainMessage(ONPAYING, result).sendToTarget();
		}
		
		@Override
		public void onQueryError(String result) throws RemoteException {
			handler.obtainMessage(ONQUERYERROR, result).sendToTarget();			
		}
	};
    /**
     * Bound to the Looper of the thread that first calls getInstance, because it uses the
     * no-argument constructor; callbacks for service results run on that thread.
     */
    private Handler handler = new Handler() {
    	@Override
    	public void dispatchMessage(Message msg) {
    		try {
    			// The JSON is parsed on the handler's thread, so a slow or large result delays the
    			// other messages queued on that Looper.
    			BankCardPayResponse respons = FastJsonUtils.getSingleBean((String) msg.obj, BankCardPayResponse.class);
    			dispatch(msg.what, respons);
    		} catch (JSONException e) {
    			// An unparseable result is always turned into QUERY_RESULT_JSON_PARSE_FAIL and
    			// sent to onQueryError, even when the message said success or paying.
    			BankCardPayResponse respons = new BankCardPayResponse();
    			respons.code = CardPayQueryCode.QUERY_RESULT_JSON_PARSE_FAIL;
    			respons.message = CardPayQueryCode.queryInfos.get(CardPayQueryCode.QUERY_RESULT_JSON_PARSE_FAIL);
    			onQueryError(respons);
    			e.printStackTrace();
    		}
    		
    	};
    };

    public void cardQuery(Context context, final UMFAidlInterface payService, final CardPayQueryRequest request, UMCardPayQueryCallback bankCardPayCallback) {
        this.callback = bankCardPayCallback;
        // With a null context the network test is skipped rather than treated as a failure.
        if(context != null) {
            if(!NetworkUtil.isNetWorkAvailable(context)) {
                this.onQueryError(CardPayQueryCode.NO_NETWORK);
                return;
            }
        }

        // The checks run in order, network then request then service, and each one reports a
        // single error before the method stops; for example, a null request with an unbound
        // service yields QUERY_INFO_IS_NULL only.
        if(request == null) {
            this.onQueryError(CardPayQueryCode.QUERY_INFO_IS_NULL);
        } else if(payService == null) {
            this.onQueryError(CardPayQueryCode.BIND_ERROE);
        } else {
            (new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String e = FastJsonUtils.toJson(request);
                        // The stub goes with the request; the service reports back only through
                        // it, so this call returns no result itself.
                        payService.cardQuery(e, cardQueryCallback);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        // A RemoteException is reported as CARD_QYERY_CALL_FAIL and posted as
                        // ONQUERYERROR, so it goes through the handler like any service result.
                        BankCardPayResponse respons = new BankCardPayResponse();
                        respons.code = CardPayQueryCode.CARD_QYERY_CALL_FAIL;
                        respons.message = CardPayQueryCode.queryInfos.get(CardPayQueryCode.CARD_QYERY_CALL_FAIL);
                        handler.obtainMessage(ONQUERYERROR, FastJsonUtils.toJson(respons)).sendToTarget();
                    }
                }
            })).start();
        }
    }

    private void onPaySuccess(BankCardPayResponse response) {
        if(this.callback != null) {
            this.callback.onPaySuccess(response);
        }

    }

    private void onPayFail(BankCardPayResponse response) {
        if(this.callback != null) {
            this.callback.onPayFail(response);
        }

    }

    private void onPaying(BankCardPayResponse response) {
        if(this.callback != null) {
            this.callback.onPaying(response);
        }

    }

    /**
     * Builds an error response for locally detected failures; the message text is looked up in
     * CardPayQueryCode.queryInfos by code.
     */
    private void onQueryError(int code, String orderId, String payType) {
        BankCardPayResponse respons = new BankCardPayResponse();
        respons.code = code;
        respons.orderId = orderId;
        respons.payType = payType;
        respons.message = CardPayQueryCode.queryInfos.get(code);
        this.onQueryError(respons);
    }

    /**
     * Used for checks made before any order data exists, so orderId and payType are set to empty
     * strings.
     */
    private void onQueryError(int code) {
        this.onQueryError(code, "", "");
    }

    private void onQueryError(BankCardPayResponse response) {
        if(this.callback != null) {
            this.callback.onQueryError(response);
        }

    }


    /**
     * Unknown message codes fall through the switch and produce no callback.
     */
    private void dispatch(int what,BankCardPayResponse respons) {
        switch(what) {
            case ONPAYSUCCESS:
                onPaySuccess(respons);
                break;
            case ONPAYFAIL:
                onPayFail(respons);
                break;
            case ONPAYING:
                onPaying(respons);
                break;
            case ONQUERYERROR:
                onQueryError(respons);
        }

    }
/*    单例模式*/

    private CardQuery() {
    }

    /**
     * Double-checked locking with the volatile field: only the first caller takes the lock to
     * create the instance.
     */
    public static CardQuery getInstance() {
        if(instance == null) {
            synchronized(CardQuery.class) {
                if(instance == null) {
                    instance = new CardQuery();
                }
            }
        }

        return instance;
    }
}
