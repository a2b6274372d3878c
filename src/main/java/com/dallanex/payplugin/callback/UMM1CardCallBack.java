/*
 * Returns M1 card results as an M1Response: onSuccess for success or read data, onError otherwise.
 */
package com.dallanex.payplugin.callback;

import com.dallanex.payplugin.bean.M1Response;

public interface UMM1CardCallBack {
	/**
	 * 返回成功或者是读取数据的回调
	 */
	public void onSuccess(M1Response response);
	/**
	 * 返回失败的回调
	 */
	public void onError(M1Response response);
}
