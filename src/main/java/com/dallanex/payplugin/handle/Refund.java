/*
 * Runs a refund on the remote payment service and passes the outcome to an app callback as a
 * RefundResponse. refund checks, in order, the network (only when given a context), the request
 * and the service, and reports the first failure at once on the caller's thread. Otherwise a new
 * thread serializes the request to JSON and calls the service with the stub refundCallback. Each
 * reply, and any RemoteException turned into failure JSON, is posted to handler, parsed and
 * dispatched by code to success, fail, unknown or progress. The single instance keeps one
 * callback, so a new refund replaces the listener of any pending one.
 */
package com.dallanex.payplugin.handle;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.alibaba.fastjson.JSONException;
import com.dallanex.payplugin.RefundCallback;
import com.dallanex.payplugin.UMFAidlInterface;
import com.dallanex.payplugin.bean.RefundRequest;
import com.dallanex.payplugin.bean.RefundResponse;
import com.dallanex.payplugin.callback.UMRefundCallback;
import com.dallanex.payplugin.code.UMRefundCode;
import com.dallanex.payplugin.util.FastJsonUtils;
import com.dallanex.payplugin.util.NetworkUtil;

/**
 * Description : 退款
 */

public class Refund {

	private static volatile Refund instance;
	private UMRefundCallback callback;

	private Refund() {
	}

	public void refund(Context context, final UMFAidlInterface payService, final RefundRequest request, UMRefundCallback callback) {
		this.callback = callback;
		// A null context skips the network check instead of failing.
		if (null != context) {
			boolean netWorkAvailable = NetworkUtil.isNetWorkAvailable(context);
			if (!netWorkAvailable) {
				onRefundFail(UMRefundCode.NO_NETWORK);
				return;
			}
		}
		if (null == request) {
			onRefundFail(UMRefundCode.REFUND_INFO_IS_NULL);
		} else if (null == payService) {
			onRefundFail(UMRefundCode.BIND_ERROE);
		} else {
			// The remote call runs off the calling thread, and its results come back only through
			// handler.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						String json = FastJsonUtils.toJson(request);
						payService.refund(json, refundCallback);
					} catch (RemoteException e) {
						e.printStackTrace();
						RefundResponse response = new RefundResponse();
						response.code = UMRefundCode.REFUND_CALL_FAIL;
						response.message = UMRefundCode.refundInfos.get(UMRefundCode.REFUND_CALL_FAIL);
						// The RemoteException is wrapped as JSON and sent down the same path as a
						// remote failure reply. The app therefore sees it on handler's thread as
						// onRefundFail with REFUND_CALL_FAIL.
						handler.obtainMessage(ONREFUNDFAIL, FastJsonUtils.toJson(response)).sendToTarget();
					}
				}
			}).start();
		}
	}

	/**
	 * Message codes used only inside this class. dispatch ignores any other value.
	 */
	private final int ONREFUNDSUCCESS = 60010001;
	private final int ONREFUNDFAIL = 60010002;// 失败
	private final int ONREFUNDUNKNOWN = 60010003;// 未知
	private final int ONPROGRESSUPDATE = 60010004;// 进度

	/**
	 * Stub handed to the service. Each method posts the raw JSON with its own code and leaves
	 * parsing to handler.
	 */
	private RefundCallback refundCallback = new RefundCallback.Stub() {

		@Override
		public void onRefundSuccess(String model) throws RemoteException {
			handler.obtainMessage(ONREFUNDSUCCESS, model).sendToTarget();
		}

		@Override
		public void onRefundFail(String model) throws RemoteException {
			handler.obtainMessage(ONREFUNDFAIL, model).sendToTarget();
		}

		@Override
		public void onRefundUnknown(String model) throws RemoteException {
			handler.obtainMessage(ONREFUNDUNKNOWN, model).sendToTarget();
		}

		@Override
		public void onProgressUpdate(String model) throws RemoteException {
			handler.obtainMessage(ONPROGRESSUPDATE, model).sendToTarget();
		}
	};

	/**
	 * Built with the no-argument constructor, so it runs on the Looper of the thread that first
	 * calls getInstance. Because it overrides dispatchMessage, every message is handled here.
	 */
	private Handler handler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			try {
				RefundResponse response = FastJsonUtils.getSingleBean((String) msg.obj, RefundResponse.class);
				dispatch(msg.what, response);
			} catch (JSONException e) {
				RefundResponse response = new RefundResponse();
				response.code = UMRefundCode.RESULT_JSON_PARSE_FAIL;
				response.message = UMRefundCode.refundInfos.get(UMRefundCode.RESULT_JSON_PARSE_FAIL);
				onRefundUnknown(response);
				e.printStackTrace();
			}
		}
	};

	private void dispatch(int what, RefundResponse response) {
		switch (what) {
		case ONREFUNDSUCCESS:
			onRefundSuccess(response);
			break;
		case ONREFUNDFAIL:
			onRefundFail(response);
			break;
		case ONREFUNDUNKNOWN:
			onRefundUnknown(response);
			break;
		case ONPROGRESSUPDATE:
			onProgressUpdate(response);
			break;
		}
	}

	private void onRefundSuccess(RefundResponse response) {
		if (null != callback) {
			callback.onRefundSuccess(response);
		}
	}

	/**
	 * For local failures. The text comes from UMRefundCode.refundInfos, and the response is
	 * delivered synchronously without handler.
	 */
	private void onRefundFail(int code) {
		RefundResponse response = new RefundResponse();
		response.code = code;
		response.message = UMRefundCode.refundInfos.get(code);
		onRefundFail(response);
	}

	private void onRefundFail(RefundResponse response) {
		if (null != callback) {
			callback.onRefundFail(response);
		}
	}

	/**
	 * Same as the failure builder, but delivered through onRefundUnknown.
	 */
	private void onRefundUnknown(int code) {
		RefundResponse response = new RefundResponse();
		response.code = code;
		response.message = UMRefundCode.refundInfos.get(code);
		onRefundUnknown(response);
	}

	private void onRefundUnknown(RefundResponse response) {
		if (null != callback) {
			callback.onRefundUnknown(response);
		}
	}

	private void onProgressUpdate(RefundResponse response) {
		if (null != callback) {
			callback.onProgressUpdate(response);
		}
	}

	/**
	 * Double-checked lazy creation. Because instance is volatile, other threads see the fully
	 * built object.
	 */
	public static Refund getInstance() {
		if (instance == null) {
			synchronized (Refund.class) {
				if (instance == null) {
					instance = new Refund();
				}
			}
		}
		return instance;
	}

}
