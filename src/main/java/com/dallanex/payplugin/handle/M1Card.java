/*
 * Wraps a remote AIDL payment service to search for, authenticate, read, write and stop an M1
 * card, and passes the results to one app callback. m1CardSearch must be called first. It stores
 * the service and the app callback in fields that m1CardAuth, m1CardRead, m1CardWrite and
 * m1CardStop use afterwards, and it hands the stub m1CardCallBack to the service. Replies from the
 * service are posted to handler as JSON strings, parsed into M1Response and routed by message code
 * to onSuccess or onError. Checks that fail locally skip the handler and call onError at once on
 * the caller's thread.
 */
package com.dallanex.payplugin.handle;

import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.alibaba.fastjson.JSONException;
import com.dallanex.payplugin.M1CardCallBack;
import com.dallanex.payplugin.UMFAidlInterface;
import com.dallanex.payplugin.bean.M1Request;
import com.dallanex.payplugin.bean.M1Response;
import com.dallanex.payplugin.callback.UMM1CardCallBack;
import com.dallanex.payplugin.code.M1CardCode;
import com.dallanex.payplugin.util.FastJsonUtils;
import com.dallanex.payplugin.util.DallaNexLog;

/**
 * M1卡读写
 */

public class M1Card {

	private String TAG = "M1Card";
	private static volatile M1Card instance;
	/**
	 * Set only by m1CardSearch. While it is null, auth, read and write report BIND_ERROE.
	 */
	private UMFAidlInterface payService;
	/**
	 * Replaced on every m1CardSearch call, so replies to an earlier search reach the latest
	 * callback. While it is null, results and errors are dropped.
	 */
	private UMM1CardCallBack umm1CardCallBack;
	/**
	 * Message codes for handler. dispatch ignores any other value.
	 */
	final int ONM1_SUCCESS = 60010000;
	final int ONM1_ERROR = 60010001;
	/**
	 * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
	 * first creates this object, and that thread must have a Looper. Parsing and app callbacks run
	 * on that thread.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			try {
				String backContent = msg.obj.toString();
				M1Response response = FastJsonUtils.getSingleBean(backContent,
						M1Response.class);
				dispath(msg.what, response);
			} catch (JSONException e) {
				e.printStackTrace();
				if (null != umm1CardCallBack) {
					M1Response m1Response = new M1Response();
					m1Response.code = M1CardCode.BACK_JSON_ERROR;
					m1Response.message = M1CardCode.m1Info
							.get(M1CardCode.BACK_JSON_ERROR);
					umm1CardCallBack.onError(m1Response);
				}
			}
		}
	};
	/**
	 * Stub given to the service. It does no parsing and only posts the raw JSON to handler, tagged
	 * with the success or error code.
	 */
	M1CardCallBack m1CardCallBack = new M1CardCallBack.Stub() {

		@Override
		public void onSuccess(String info) throws RemoteException {
			handler.obtainMessage(ONM1_SUCCESS, 0, 0, info).sendToTarget();
		}

		@Override
		public void onError(String info) throws RemoteException {
			handler.obtainMessage(ONM1_ERROR, 0, 0, info).sendToTarget();
		}
	};
	/**
	 * A密钥
	 */
	public String AKEYTYPE="A";
	/**
	 * B密钥
	 */
	public String BKEYTYPE="B";
	
	public M1Card() {
	}

	private void dispath(int what, M1Response response) {
		DallaNexLog.i(TAG, "dispath");
		switch (what) {
		case ONM1_SUCCESS:
			onM1Success(response);
			break;
		case ONM1_ERROR:
			onM1Error(response);
			break;
		}
	}

	private void onM1Success(M1Response response) {
		DallaNexLog.i(TAG, "onM1Success");
		if (null != umm1CardCallBack) {
			umm1CardCallBack.onSuccess(response);
		}
	}

	private void onM1Error(M1Response m1Response) {
		DallaNexLog.i(TAG, "onM1Error");
		if (null != umm1CardCallBack) {
			umm1CardCallBack.onError(m1Response);
		}
	}

	public static M1Card getInstance() {
		if (instance == null) {
			synchronized (M1Card.class) {
				if (instance == null) {
					instance = new M1Card();
				}
			}
		}
		return instance;
	}

	public void m1CardSearch(UMFAidlInterface service, int timeOut,
			UMM1CardCallBack umm1CardCallBack) {
		DallaNexLog.i(TAG, "m1CardSearch");
		this.payService = service;
		this.umm1CardCallBack = umm1CardCallBack;
		// Timeouts outside 1..100 fall back to 60. For example, 0 or 150 becomes 60, while 30
		// stays 30.
		if (timeOut <= 0 || timeOut > 100) {
			timeOut = 60;
		}
		if (payService == null) {
			onM1Error(M1CardCode.BIND_ERROE);
		} else {
			M1Request m1Request = new M1Request();
			m1Request.timeOut = timeOut;
			String toJson = FastJsonUtils.toJson(m1Request);
			DallaNexLog.e("搜卡toJson:" + toJson);
			try {
				// The service receives m1CardCallBack here. Its replies come back through handler.
				payService.m1CardSearch(toJson, m1CardCallBack);
			} catch (RemoteException e) {
				e.printStackTrace();
				onM1Error(M1CardCode.CHECK_PLUGIN);
			}
		}
	}

	public void m1CardAuth(String Keytype, int blkno, String KeyAuth, String SerialNum) {
		DallaNexLog.i(TAG, "m1CardAuth");
		if (payService == null) {
			onM1Error(M1CardCode.BIND_ERROE);
		} else {
			// Needs an exact, case-sensitive match with AKEYTYPE or BKEYTYPE. "a" or null gives
			// KEY_TYPE_ERROR.
			if (!AKEYTYPE.equals(Keytype) && !BKEYTYPE.equals(Keytype)) {
				onM1Error(M1CardCode.KEY_TYPE_ERROR);
			} else {
				// Block numbers 0 to 63 inclusive pass. 64 or -1 gives BLKNO_ERROR.
				if (blkno <= 63 && blkno >= 0) {
					M1Request m1Request = new M1Request();
					m1Request.keyType = Keytype;
					m1Request.blkNo = blkno;
					m1Request.keyAuth = KeyAuth;
					m1Request.serialNum = SerialNum;
					String toJson = FastJsonUtils.toJson(m1Request);
					DallaNexLog.e("授权blkNo:" + blkno);
					try {
						// No callback is passed with this call. Locally, only a RemoteException is
						// mapped to CHECK_PLUGIN.
						payService.m1CardAuth(toJson);
					} catch (RemoteException e) {
						e.printStackTrace();
						onM1Error(M1CardCode.CHECK_PLUGIN);
					}
				} else {
					onM1Error(M1CardCode.BLKNO_ERROR);
				}
			}
		}
	}

	/**
	 * The block number is sent without the 0..63 check that m1CardAuth applies. The JSON is built
	 * and logged even when no service is stored.
	 */
	public void m1CardRead(int blkNo) {
		DallaNexLog.i(TAG, "m1CardRead");
		M1Request m1Request = new M1Request();
		m1Request.blkNo = blkNo;
		String toJson = FastJsonUtils.toJson(m1Request);
		DallaNexLog.e("读卡toJson:" + toJson);
		if (payService == null) {
			onM1Error(M1CardCode.BIND_ERROE);
			return;
		}
		try {
			payService.m1CardRead(toJson);
		} catch (RemoteException e) {
			e.printStackTrace();
			onM1Error(M1CardCode.CHECK_PLUGIN);
		}
	}

	/**
	 * Same flow as m1CardRead, with the text to write added to the request. Neither value is
	 * validated here.
	 */
	public void m1Cardwrite(int blkNo, String write_info) {
		DallaNexLog.i(TAG, "m1Cardwrite");
		M1Request m1Request = new M1Request();
		m1Request.blkNo = blkNo;
		m1Request.writeInfo = write_info;
		String toJson = FastJsonUtils.toJson(m1Request);
		DallaNexLog.e("写入toJson:" + toJson);
		if (payService == null) {
			onM1Error(M1CardCode.BIND_ERROE);
			return;
		}
		try {
			payService.m1CardWrite(toJson);
		} catch (RemoteException e) {
			e.printStackTrace();
			onM1Error(M1CardCode.CHECK_PLUGIN);
		}
	}

	/**
	 * Does nothing and reports nothing when m1CardSearch has not stored a service.
	 */
	public void m1CardStop() {
		DallaNexLog.i(TAG, "m1CardStop");
		try {
			if(payService != null){
				payService.m1CardStop();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			onM1Error(M1CardCode.CHECK_PLUGIN);
		}
	}

	/**
	 * Builds an error response from a local code, with its text looked up in M1CardCode.m1Info. It
	 * is delivered synchronously on the caller's thread, not through handler.
	 */
	private void onM1Error(int code) {
		M1Response m1Response = new M1Response();
		m1Response.code = code;
		m1Response.message = M1CardCode.m1Info.get(code);
		if (null != umm1CardCallBack) {
			umm1CardCallBack.onError(m1Response);
		}

	}
}
