/*
 * Sends a scan payment request to the remote payment service and reports success, failure or an
 * unknown outcome to an app callback as a ScanPayResponse. scanPay validates in order the network
 * (only with a context), the request and its mediaNo, then the service, failing fast on the
 * caller's thread. Otherwise a new thread sends the request JSON along with the stub
 * scanPayCallBack. Remote replies, and any RemoteException turned into failure JSON, go through
 * handler, which parses them and dispatches by message code. The single instance keeps only the
 * latest callback.
 */
package com.dallanex.payplugin.handle;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.alibaba.fastjson.JSONException;
import com.dallanex.payplugin.ScanPayCallback;
import com.dallanex.payplugin.UMFAidlInterface;
import com.dallanex.payplugin.bean.ScanPayRequest;
import com.dallanex.payplugin.bean.ScanPayResponse;
import com.dallanex.payplugin.callback.UMScanPayCallback;
import com.dallanex.payplugin.code.UMScanCode;
import com.dallanex.payplugin.util.FastJsonUtils;
import com.dallanex.payplugin.util.NetworkUtil;

/**
 * Description :主扫支付
 */

public class ScanPay {
	private static volatile ScanPay instance;
	private UMScanPayCallback callback;

	private ScanPay() {
	}

	public void scanPay(Context context, final UMFAidlInterface payService, final ScanPayRequest request, UMScanPayCallback callback) {
		this.callback = callback;
		// A null context skips the network check.
		if (null != context) {
			boolean netWorkAvailable = NetworkUtil.isNetWorkAvailable(context);
			if (!netWorkAvailable) {
				onPayFail(UMScanCode.NO_NETWORK);
				return;
			}
		}
		// A null request, a null mediaNo or an empty one such as "" all give PAY_INFO_IS_NULL. No
		// other request field is checked here.
		if (null == request || null == request.mediaNo || request.mediaNo.length() == 0) {
			onPayFail(UMScanCode.PAY_INFO_IS_NULL);
		} else if (payService == null) {
			onPayFail(UMScanCode.BIND_ERROE);
		} else {
			// The service is called off the calling thread, and its results return through
			// handler.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						String toJson = FastJsonUtils.toJson(request);
						payService.scanPay(toJson, scanPayCallBack);
					} catch (RemoteException e) {
						e.printStackTrace();
						ScanPayResponse response = new ScanPayResponse();
						response.code = UMScanCode.SCAN_PAY_CALL_FAIL;
						response.message = UMScanCode.scanInfos.get(UMScanCode.SCAN_PAY_CALL_FAIL);
						// The RemoteException becomes failure JSON with SCAN_PAY_CALL_FAIL and
						// reaches the app as onPayFail on handler's thread.
						handler.obtainMessage(ONPAYFAIL, FastJsonUtils.toJson(response)).sendToTarget();
					}
				}
			}).start();
		}
	}

	/**
	 * Message codes local to this class. dispatch ignores any other value.
	 */
	private final int ONPAYSUCCESS = 60010001;
	private final int ONPAYFAIL = 60010002;// 失败
	private final int ONPAYUNKNOWN = 60010003;// 未知

	/**
	 * Stub handed to the service. It forwards the raw JSON with a code to handler.
	 */
	private ScanPayCallback scanPayCallBack = new ScanPayCallback.Stub() {

		@Override
		public void onPaySuccess(String model) throws RemoteException {
			handler.obtainMessage(ONPAYSUCCESS, model).sendToTarget();
		}

		@Override
		public void onPayFail(String model) throws RemoteException {
			handler.obtainMessage(ONPAYFAIL, model).sendToTarget();
		}

		@Override
		public void onPayUnknown(String model) throws RemoteException {
			handler.obtainMessage(ONPAYUNKNOWN, model).sendToTarget();
		}
	};

	/**
	 * Bound to the Looper of the thread that first creates the instance. Every message is handled
	 * in dispatchMessage.
	 */
	private Handler handler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			try {
				ScanPayResponse response = FastJsonUtils.getSingleBean((String) msg.obj, ScanPayResponse.class);
				dispatch(msg.what, response);
			} catch (JSONException e) {
				// A parse failure is reported as onPayUnknown with PAY_RESULT_JSON_PARSE_FAIL,
				// whatever the code. For example, a malformed success reply reaches the app as
				// unknown.
				ScanPayResponse response = new ScanPayResponse();
				response.code = UMScanCode.PAY_RESULT_JSON_PARSE_FAIL;
				response.message = UMScanCode.scanInfos.get(UMScanCode.PAY_RESULT_JSON_PARSE_FAIL);
				onPayUnknown(response);
				e.printStackTrace();
			}
		}
	};

	private void dispatch(int what, ScanPayResponse response) {
		switch (what) {
		case ONPAYSUCCESS:
			onPaySuccess(response);
			break;
		case ONPAYFAIL:
			onPayFail(response);
			break;
		case ONPAYUNKNOWN:
			onPayUnknown(response);
			break;
		}
	}

	private void onPaySuccess(ScanPayResponse response) {
		if (null != callback) {
			callback.onPaySuccess(response);
		}
	}

	/**
	 * For local failures. The text comes from UMScanCode.scanInfos, and the response is delivered
	 * synchronously without handler.
	 */
	private void onPayFail(int code) {
		ScanPayResponse response = new ScanPayResponse();
		response.code = code;
		response.message = UMScanCode.scanInfos.get(code);
		onPayFail(response);
	}

	private void onPayFail(ScanPayResponse response) {
		if (null != callback) {
			callback.onPayFail(response);
		}
	}

	private void onPayUnknown(ScanPayResponse response) {
		if (null != callback) {
			callback.onPayUnknown(response);
		}
	}

	/**
	 * Double-checked lazy creation on a volatile field.
	 */
	public static ScanPay getInstance() {
		if (instance == null) {
			synchronized (ScanPay.class) {
				if (instance == null) {
					instance = new ScanPay();
				}
			}
		}
		return instance;
	}
}
