/*
 * Builds a single shared Retrofit instance when the class loads, and every API interface is
 * created from it. Requests pass through RequestHeaderInterceptor, bodies are converted with
 * fastjson, and callbacks run on the main thread.
 */
package com.zallavan.business.http;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * 网络请求入口：Http.http.createApi(XxxApi.class)
 */
public class Http {

    /**
     * 服务器地址，以 "/" 结尾；取自系统属性 app.server.url
     */
    public static String baseUrl = System.getProperty("app.server.url", "http://localhost:8080/");
    /**
     * 当前会话，签名时使用；退出登录时置为 ""
     */
    public static String user_session = "";

    /**
     * Static fields initialise in order, so this constructor reads baseUrl as taken from the
     * system property. Assigning baseUrl later does not change the Retrofit instance already
     * built.
     */
    public static Http http = new Http();

    private final Retrofit retrofit;

    private Http() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RequestHeaderInterceptor())
                .build();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(Retrofit2ConverterFactory.create())
                // 回调在主线程执行
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Posting to the main looper's handler lets callbacks touch views
                        // directly.
                        mainHandler.post(command);
                    }
                })
                .build();
    }

    public <T> T createApi(Class<T> clazz) {
        return retrofit.create(clazz);
    }
}
