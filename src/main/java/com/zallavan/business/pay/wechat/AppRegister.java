/*
 * Broadcast receiver that, for any intent it receives, creates a WeChat API instance and registers
 * the app under PayUtils.APP_ID.
 */
package com.zallavan.business.pay.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zallavan.business.pay.PayUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		// 将该app注册到微信
		IWXAPI api = WXAPIFactory.createWXAPI(context, null);
		api.registerApp(PayUtils.APP_ID);
	}
}
