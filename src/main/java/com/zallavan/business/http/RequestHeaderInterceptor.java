/*
 * OkHttp interceptor that copies each outgoing request and adds a sign header: the MD5 of the
 * current user session joined with a fixed key, or of the key alone when there is no session.
 */
package com.zallavan.business.http;

import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求头统一加入签名
 */
public class RequestHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        request.body();
        Request.Builder newBuilder = request.newBuilder();
        if (!CheckUtil.isNull(Http.user_session)) {
            newBuilder.addHeader("sign", StringUtil.MD5(Http.user_session + "SIGN_KEY_PLACEHOLDER"));
        } else {
            newBuilder.addHeader("sign", StringUtil.MD5("SIGN_KEY_PLACEHOLDER"));
        }
        Request build = newBuilder.build();
        return chain.proceed(build);
    }
}
