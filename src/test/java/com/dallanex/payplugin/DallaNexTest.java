/*
 * Drives the plugin singleton's bind, card-pay and print calls against the pay service run in this
 * JVM, recording each callback as a string in one shared event list. Before each test the
 * service's binder is wrapped so calls travel as parcels, the wrapper is registered for binding,
 * bind runs, and the main looper is idled until bindSuccess is the only event. The list is then
 * cleared, and after each test the plugin unbinds. Answers come from the plugin's own thread by
 * way of the main looper, so each test polls with awaitEvents before asserting the exact order of
 * events.
 */
package com.dallanex.payplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.dallanex.payplugin.bean.BankCardPayRequest;
import com.dallanex.payplugin.bean.BankCardPayResponse;
import com.dallanex.payplugin.callback.BasePrintCallback;
import com.dallanex.payplugin.callback.UMBankCardPayCallback;
import com.dallanex.payplugin.callback.UMBindCallBack;
import com.dallanex.payplugin.handle.PrintUtils;
import com.dallanex.payservice.PayServiceStandIn;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The plugin's request/answer path through UMFAidlInterface, with the pay service stand-in bound
 * the way the terminal would bind it.
 */
@RunWith(RobolectricTestRunner.class)
public class DallaNexTest {
    /**
     * Kept so a test can read back the lines the service printed.
     */
    private PayServiceStandIn payService;
    /**
     * Callbacks append and the polling loop reads the size; a copy-on-write list lets appends and
     * reads from different threads go ahead without locking.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void bindPayService() {
        Application application = RuntimeEnvironment.getApplication();
        payService = Robolectric.setupService(PayServiceStandIn.class);
        // The service's binder for the plugin's action; every call the plugin makes ends up here.
        final IBinder serviceBinder = payService.onBind(new Intent("com.dallanex.payplugin.PayService"));
        // As from another process: no local interface, so the plugin talks through the Proxy and
        // the calls reach the service's Stub as parcels.
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // transact runs the service binder's own onTransact, so the reply parcel is filled
                // exactly as a cross-process call would fill it.
                return serviceBinder.transact(code, data, reply, flags);
            }
        };
        // From now on, a bindService for this component gets the forwarding binder in its
        // connection.
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName("com.dallanex.payplugin", PayServiceStandIn.class.getName()), remote);
        DallaNex.getInstance().debug(true);
        DallaNex.getInstance().bind(application, new UMBindCallBack() {
            @Override
            public void bindException(Exception e) {
                events.add("bindException");
            }

            @Override
            public void bindSuccess() {
                events.add("bindSuccess");
            }

            @Override
            public void bindDisconnected() {
                events.add("bindDisconnected");
            }
        });
        // The connection callbacks run on the main looper; without idling, bindSuccess never
        // arrives and the next assertion fails.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one event is allowed, so a bindException or bindDisconnected fails setup before
        // any test body runs.
        assertEquals(Arrays.asList("bindSuccess"), events);
        // Cleared so that each test counts and compares only its own answers.
        events.clear();
    }

    @After
    public void unBind() {
        // The plugin is one instance shared by every test here, so it is unbound before the next
        // setup binds it again.
        DallaNex.getInstance().unBind();
    }

    @Test
    public void cardPayWithNoCardPresentedAnswersNotPaid() throws Exception {
        BankCardPayRequest request = new BankCardPayRequest();
        request.orderId = "011320240101120000";
        request.amount = "1000";
        DallaNex.getInstance().cardPay(request, new UMBankCardPayCallback() {
            @Override
            public void onPayUnknown(BankCardPayResponse response) {
                events.add("unknown");
            }

            @Override
            public void onPaySuccess(BankCardPayResponse response) {
                events.add("success");
            }

            @Override
            public void onPayFail(BankCardPayResponse response) {
                events.add("fail " + response.code + " " + response.orderId);
            }

            @Override
            public void onProgressUpdate(BankCardPayResponse response) {
                events.add("progress " + response.code);
            }
        });
        // Two answers are expected: one progress update, then the final result.
        awaitEvents(2);
        // Order matters: the progress code comes first, then onPayFail carrying the request's
        // orderId; a success or unknown answer would appear as "success" or "unknown" and fail the
        // comparison.
        assertEquals(Arrays.asList("progress 60020107", "fail 60020007 011320240101120000"), events);
    }

    @Test
    public void printHandsTheSposLinesToThePayService() throws Exception {
        // The print job is a JSON object whose "spos" array holds the line objects built by
        // PrintUtils.
        JSONArray spos = new JSONArray();
        spos.put(PrintUtils.setStringContent("全民摆摊签购单", 2, 5));
        // The free line reaches the service as an empty string, as the last assertion expects.
        spos.put(PrintUtils.setfreeLine("1"));
        spos.put(PrintUtils.setStringContent("订单编号: 123", 1, 2));
        JSONObject job = new JSONObject();
        job.put("spos", spos);
        DallaNex.getInstance().print(job.toString(), null, "simsun.ttc", 4, new BasePrintCallback() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }

            @Override
            public void onError(int code, String message) {
                events.add("error " + code + " " + message);
            }
        });
        awaitEvents(2);
        assertEquals(Arrays.asList("start", "finish"), events);
        // The service keeps each line's text in the order it arrived.
        assertEquals(Arrays.asList("全民摆摊签购单", "", "订单编号: 123"), payService.getPrintedLines());
    }

    /**
     * The plugin calls the service on its own thread and posts the answers to the main looper.
     */
    private void awaitEvents(int count) throws InterruptedException {
        // Polls for up to 5 seconds; each pass sleeps 10 ms so the plugin thread can work, then
        // runs whatever it has posted to the main looper.
        long end = System.currentTimeMillis() + 5000;
        while (events.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more short wait and idle once the count is reached, so an extra late answer still
        // lands in events and makes the caller's exact comparison fail.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        // On timeout this fails and shows the events received so far; >= leaves the exact check to
        // the caller.
        assertTrue("answers: " + events, events.size() >= count);
    }
}
