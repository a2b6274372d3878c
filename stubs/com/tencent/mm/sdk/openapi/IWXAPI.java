/*
 * Stand-in for the WeChat SDK's IWXAPI: the app's handle on the WeChat client.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    /**
     * Answers whether the app could be registered with the WeChat client.
     */
    boolean registerApp(String appId);

    /**
     * Answers whether the request reached the WeChat client.
     */
    boolean sendReq(BaseReq req);
}
