/*
 * Asks a bound UMFAidlInterface service to read a bank card and passes the read events to a
 * UMGetCardCallback. getCardNO stores the callback, checks the network and the service, then calls
 * the service on a worker thread with a binder stub. The stub posts each event string to a
 * Handler. The handler parses the string into a BankCardResponse and dispatches it to search, read
 * success or read fail. Only the checks done before the service call report failures themselves;
 * remote and parse errors are printed and not passed to the callback.
 */
package com.dallanex.payplugin.handle;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.alibaba.fastjson.JSONException;
import com.dallanex.payplugin.GetCardCallback;
import com.dallanex.payplugin.UMFAidlInterface;
import com.dallanex.payplugin.bean.BankCardResponse;
import com.dallanex.payplugin.callback.UMGetCardCallback;
import com.dallanex.payplugin.code.UMCardCode;
import com.dallanex.payplugin.util.FastJsonUtils;
import com.dallanex.payplugin.util.NetworkUtil;

public class GetCardNO {
    /**
     * Private message codes linking stub methods to dispatch cases; they never appear in the
     * responses.
     */
    private  final int ONSEARCHCARD = 60010001;
    private  final int ONREADSUCCESS = 60010002;
    private  final int ONREADFAIL = 60010003;
    private static volatile GetCardNO instance;
    /**
     * Replaced on every getCardNO call, so events from an earlier read go to the newest callback.
     */
    private UMGetCardCallback callback;

    /**
     * Posting to the handler moves each event off the binder thread and onto the handler's Looper
     * thread before the callback runs.
     */
    private GetCardCallback getCardCallback = new GetCardCallback.Stub() {
		@Override
		public void onSearchCard(String result) throws RemoteException {
			handler.obtainMessage(ONSEARCHCARD, result).sendToTarget();
			
		}
		
		@Override
		public void onReadSuccess(String result) throws RemoteException {
			handler.obtainMessage(ONREADSUCCESS, result).sendToTarget();
		}
		
		@Override
		public void onReadFail(String result) throws RemoteException {
			handler.obtainMessage(ONREADFAIL, result).sendToTarget();
		}
	};
    
    /**
     * Takes no request; the service is only handed the stub for its events.
     */
    public void getCardNO(Context context, final UMFAidlInterface payService, UMGetCardCallback callback) {
        this.callback = callback;
        if(context != null) {
            if(!NetworkUtil.isNetWorkAvailable(context)) {
                onReadFail(UMCardCode.NO_NETWORK);
                return;
            }

        }

        // An unbound service is reported as BIND_ERROE through onReadFail on the calling thread.
        if(payService == null) {
            onReadFail(UMCardCode.BIND_ERROE);
        } else {
            (new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        payService.getCardNO(getCardCallback);
                    } catch (RemoteException e) {
                        // A failed remote call is only printed, so the callback gets no event for
                        // it.
                        e.printStackTrace();
                    }
                }
            })).start();
        }
    }

    /**
     * Uses the no-argument constructor, so it is tied to the Looper of the thread that created the
     * singleton, and that thread receives all service events.
     */
    private Handler handler = new Handler() {
    	@Override
    	public void dispatchMessage(Message msg) {
    		try {
    			 BankCardResponse response = FastJsonUtils.getSingleBean((String) msg.obj, BankCardResponse.class);
    			 dispatch(msg.what, response);
    		} catch (JSONException e) {
    			// An unparseable event is only printed and dropped, so the callback is not told.
    			e.printStackTrace();
    		}
    	};
    };
    /**
     * 
     * @Description: 分发消息
     */
    private void dispatch(int what, BankCardResponse response) {
        // Message codes other than the three known ones lead to no callback.
        switch(what) {
            case ONSEARCHCARD:
                onSearchCard(response);
                break;
            case ONREADSUCCESS:
                onReadSuccess(response);
                break;
            case ONREADFAIL:
                onReadFail(response);
        }

    }

    /**
     * 
     * @Description: 获取到卡开始搜卡
     */
    private void onSearchCard(BankCardResponse response) {
        if(this.callback != null) {
            this.callback.onSearchCard(response);
        }

    }

    /**
     * 
     * @Description: 读卡成功
     */
    private void onReadSuccess(BankCardResponse response) {
        if(this.callback != null) {
            this.callback.onReadSuccess(response);
        }

    }

    /**
     * 
     * @Description: 读卡失败
     */
    private void onReadFail(int code) {
        // Local failures are turned into a response whose message is looked up in
        // UMCardCode.cardInfos by code.
        BankCardResponse response = new BankCardResponse();
        response.code = code;
        response.message = UMCardCode.cardInfos.get(code);
        this.onReadFail(response);
    }

    private void onReadFail(BankCardResponse response) {
        if(this.callback != null) {
            this.callback.onReadFail(response);
        }

    }
    
    /**
     * 采用单例模式
     */
    private GetCardNO() {
    }

    /**
     * Double-checked locking over the volatile field, so only one instance is created even when
     * several threads call at once.
     */
    public static GetCardNO getInstance() {
        if(instance == null) {
            synchronized(GetCardNO.class) {
                if(instance == null) {
                    instance = new GetCardNO();
                }
            }
        }

        return instance;
    } 
}
