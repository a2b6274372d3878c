/*
 * Drives CallBack through real HTTP. A JDK HttpServer on a free loopback port answers three fixed
 * paths. request enqueues a Retrofit call built by Http.http with an absolute URL and Recorder as
 * the callback, then pumps the main looper until a given condition holds. Each test then checks
 * what Recorder saw together with the latest toast or the started activity.
 */
package com.zallavan.business.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zallavan.business.activity.auth.LoginActivity;
import com.library.utils.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * CallBack 中作业测试看不到结果的分支，经 Http 请求测试自己起的本地服务
 */
@RunWith(RobolectricTestRunner.class)
public class CallBackTest {

    /** 绝对地址请求，不依赖 Http.baseUrl */
    interface TestApi {
        @GET
        Call<JsonResult<String>> get(@Url String url);
    }

    private HttpServer server;
    private String base;
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which base reads back after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // For code 40001 the test expects LoginActivity to start, the open activity to finish, and
        // neither success nor fail to run.
        answer("/expired", 200, "{\"code\":40001,\"msg\":\"登录失效\"}");
        answer("/refused", 200, "{\"code\":83003,\"msg\":\"钱包余额不足\"}");
        answer("/broken", 500, "");
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void otherCodeToastsMessageAndFails() {
        request(base + "/refused", () -> recorder.done);
        assertEquals(Integer.valueOf(83003), recorder.failCode);
        assertEquals("钱包余额不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nullBodyFailsWith500001() {
        request(base + "/broken", () -> recorder.done);
        assertEquals(Integer.valueOf(500001), recorder.failCode);
    }

    @Test
    public void expiredSessionOpensLoginAndFinishesOthers() {
        Activity open = Robolectric.buildActivity(Activity.class).create().get();
        AppManager.get().addActivity(open);
        // Recorder never marks done on this path, so the wait ends when the activity finishes
        // instead of after five seconds.
        request(base + "/expired", open::isFinishing);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(open.isFinishing());
        assertTrue(!recorder.done);
    }

    @Test
    public void networkFailureToastsAndFails() throws Exception {
        int closedPort;
        // The socket is closed once its port is read, so nothing listens there and the connection
        // fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        request("http://127.0.0.1:" + closedPort + "/any", () -> recorder.done);
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(500001), recorder.failCode);
    }

    private void answer(String path, int status, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
            // A length of -1 makes HttpServer send no body, so /broken answers 500 with nothing to
            // parse; 0 would mean a chunked body instead.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    /** 发出请求，在主线程上等到 until 成立（最多 5 秒） */
    private void request(String url, BooleanSupplier until) {
        Http.http.createApi(TestApi.class).get(url).enqueue(recorder);
        long end = System.currentTimeMillis() + 5000;
        // Retrofit posts its callback to the main looper, which runs under Robolectric only when
        // idled. The loop therefore alternates idling with short sleeps while the call runs on
        // another thread.
        while (!until.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs anything still queued once the condition holds or time runs out.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * done turns true on success or failure; failCode stays null unless fail runs.
     */
    private static class Recorder extends CallBack<String> {
        boolean done;
        Integer failCode;

        @Override
        public void success(String result) {
            done = true;
        }

        @Override
        public void fail(int errorCode) {
            failCode = errorCode;
            done = true;
        }
    }
}
