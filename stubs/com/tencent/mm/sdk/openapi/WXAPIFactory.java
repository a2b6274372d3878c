/*
 * Stand-in for the WeChat SDK's WXAPIFactory. The WeChat client is not installed here, so the
 * handle it makes cannot register the app and delivers no request: both answer false, no payment
 * starts and no result comes back.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
