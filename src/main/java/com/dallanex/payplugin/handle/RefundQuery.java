/*
 * Asks the remote payment service for a refund's state and reports success, failure or a query
 * error to an app callback as a RefundResponse. refundQuery checks the network (only with a
 * non-null context), then the request, then the service, and reports the first problem at once.
 * Otherwise a new thread sends the request JSON along with the stub refundQueryCallback. Remote
 * replies, and any RemoteException converted to JSON, all pass through handler, which parses them
 * and dispatches by message code. The one shared instance holds one callback, so a later query
 * takes over the results of an earlier one.
 */
package com.dallanex.payplugin.handle;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.alibaba.fastjson.JSONException;
import com.dallanex.payplugin.RefundQueryCallback;
import com.dallanex.payplugin.UMFAidlInterface;
import com.dallanex.payplugin.bean.RefundQueryRequest;
import com.dallanex.payplugin.bean.RefundResponse;
import com.dallanex.payplugin.callback.UMRefundStateQueryCallback;
import com.dallanex.payplugin.code.RefundStateQueryCode;
import com.dallanex.payplugin.code.UMRefundCode;
import com.dallanex.payplugin.util.FastJsonUtils;
import com.dallanex.payplugin.util.NetworkUtil;
import com.dallanex.payplugin.util.DallaNexLog;

/**
 * Description : 退款查询
 */

public class RefundQuery {

	private static volatile RefundQuery instance;
	private UMRefundStateQueryCallback callback;

	private RefundQuery() {

	}
	public void refundQuery(Context context, final UMFAidlInterface payService, final RefundQueryRequest request, UMRefundStateQueryCallback callback) {
		this.callback = callback;
		// With a null context the network check is skipped and validation continues.
		if (null != context) {
			boolean netWorkAvailable = NetworkUtil.isNetWorkAvailable(context);
			if (!netWorkAvailable) {
				onQueryError(RefundStateQueryCode.NO_NETWORK);
				return;
			}
		}
		if (null == request) {
			onQueryError(RefundStateQueryCode.QUERY_INFO_IS_NULL);
		} else if (null == payService) {
			onQueryError(RefundStateQueryCode.BIND_ERROE);
		}else{
			// The service is called on a new thread. Results return only through handler.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						String toJson = FastJsonUtils.toJson(request);
						DallaNexLog.e("toJson:"+toJson);
						payService.refundStateQuery(toJson, refundQueryCallback);
						
					} catch (RemoteException e) {
						e.printStackTrace();
						RefundResponse response = new RefundResponse();
						response.code = RefundStateQueryCode.QYERY_PAY_CALL_FAIL;
						response.message= RefundStateQueryCode.queryInfos.get(RefundStateQueryCode.QYERY_PAY_CALL_FAIL);
						// The call failure is wrapped as JSON with QYERY_PAY_CALL_FAIL and posted
						// as a query error, so it follows the same parse path as remote replies.
						handler.obtainMessage(ONQUERYERROR, FastJsonUtils.toJson(response)).sendToTarget();
					}
				}
			}).start();
		}
	}

	/**
	 * Message codes local to this class. dispatch ignores any other value.
	 */
	private final int ONREFUNDSUCCESS = 60010001;
	private final int ONREFUNDFAIL = 60010002;// 失败
	private final int ONQUERYERROR = 60010003;// 查询错误

	/**
	 * Stub given to the service. It posts the raw JSON with a code and does no parsing itself.
	 */
	private RefundQueryCallback refundQueryCallback = new RefundQueryCallback.Stub() {
		
		@Override
		public void onRefundSuccess(String model) throws RemoteException {
			handler.obtainMessage(ONREFUNDSUCCESS, model).sendToTarget();
		}
		
		@Override
		public void onRefundFail(String model) throws RemoteException {
			handler.obtainMessage(ONREFUNDFAIL, model).sendToTarget();
		}
		
		@Override
		public void onQueryError(String model) throws RemoteException {
			handler.obtainMessage(ONQUERYERROR, model).sendToTarget();
		}
	};

	/**
	 * Runs on the Looper of the thread that first creates the instance, and handles every message
	 * in dispatchMessage.
	 */
	private Handler handler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			try {
				RefundResponse response = FastJsonUtils.getSingleBean((String) msg.obj, RefundResponse.class);
				dispatch(msg.what, response);
			} catch (JSONException e) {
				// A parse failure is reported as onQueryError for any message code. Its code and
				// text come from UMRefundCode, not RefundStateQueryCode.
				RefundResponse response = new RefundResponse();
				response.code = UMRefundCode.RESULT_JSON_PARSE_FAIL;
				response.message = UMRefundCode.refundInfos.get(UMRefundCode.RESULT_JSON_PARSE_FAIL);
				onQueryError(response);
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
		case ONQUERYERROR:
			onQueryError(response);
			break;
		}
	}

	private void onRefundSuccess(RefundResponse response) {
		if (null != callback) {
			callback.onRefundSuccess(response);
		}
	}

	private void onRefundFail(RefundResponse response) {
		if (null != callback) {
			callback.onRefundFail(response);
		}
	}

	/**
	 * For local problems. The text comes from RefundStateQueryCode.queryInfos, and the result is
	 * delivered synchronously without handler.
	 */
	private void onQueryError(int code) {
		RefundResponse response = new RefundResponse();
		response.code = code;
		response.message = RefundStateQueryCode.queryInfos.get(code);
		onQueryError(response);
	}

	private void onQueryError(RefundResponse response) {
		if (null != callback) {
			callback.onQueryError(response);
		}
	}

	/**
	 * Double-checked lazy creation on a volatile field, so the first caller's thread also owns the
	 * handler's Looper.
	 */
	public static RefundQuery getInstance() {
		if (instance == null) {
			synchronized (RefundQuery.class) {
				if (instance == null) {
					instance = new RefundQuery();
				}
			}
		}
		return instance;
	}
}
