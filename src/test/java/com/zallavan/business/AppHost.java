package com.zallavan.business;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dallanex.payservice.PayServiceStandIn;
import com.zallavan.business.activity.auth.LoginActivity;
import com.zallavan.business.activity.auth.SplashActivity;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.CommomUtil;
import com.zallavan.business.utils.EaseUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.alvivan.cn.poscashier.PosCashierServiceStandIn;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import server.BackendServer;

/**
 * The host's part of a run under Robolectric, for the start runner and the job tests: the
 * backend stand-in in this JVM, the app pointed at it, and the terminal's two services bound the
 * way the terminal would bind them.
 */
public final class AppHost {

    /**
     * The POS services bound by the last start(), for what they printed.
     */
    public static PayServiceStandIn payService;
    public static PosCashierServiceStandIn cashierService;

    private AppHost() {
    }

    /**
     * Starts the backend stand-in on one port for the whole JVM (Http reads app.server.url once,
     * when it loads), afresh for each app: TestAppApplication calls it before the app sets up.
     */
    public static void startServer() throws IOException {
        if (System.getProperty("app.server.url") == null) {
            BackendServer.start(Integer.getInteger("stub.server.port", 0));
            System.setProperty("app.server.url", BackendServer.url());
        } else {
            BackendServer.start(URI.create(System.getProperty("app.server.url")).getPort());
        }
    }

    /**
     * Binds the POS services for this application. The app runs on this machine's model until a
     * test names a terminal (CommomUtil.device_model).
     */
    public static void start() {
        // ButterKnife drops a click until a post to the main looper lifts its debounce; the end of
        // the previous test may have dropped that post.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // The previous tests' screens are never destroyed and stay on the event bus: this
            // test's app gets a fresh bus, as a new process would.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The chat account an earlier test left logged in logs out, with its conversations.
        EaseUtil.getInstance().logout(null);
        CommomUtil.device_model = Build.MODEL;
        Application application = RuntimeEnvironment.getApplication();
        // The user allows what the app asks for.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        Intent pay = new Intent("com.dallanex.payplugin.PayService").setPackage("com.dallanex.payplugin");
        Intent cashier = new Intent().setPackage("app.alvivan.cn.poscashier");
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(pay,
                new ComponentName("com.dallanex.payplugin", PayServiceStandIn.class.getName()),
                (payService = Robolectric.setupService(PayServiceStandIn.class)).onBind(pay));
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(cashier,
                new ComponentName("app.alvivan.cn.poscashier", PosCashierServiceStandIn.class.getName()),
                (cashierService = Robolectric.setupService(PosCashierServiceStandIn.class)).onBind(cashier));
    }

    /**
     * Lets the main thread run for the given time, then until the answers of the backend
     * stand-in, which OkHttp's threads hand to the main thread, have stopped coming: no call of
     * the app's client is running and the main thread was quiet for 300 ms.
     */
    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        Dispatcher calls;
        try {
            Field retrofit = Http.class.getDeclaredField("retrofit");
            retrofit.setAccessible(true);
            calls = ((OkHttpClient) ((Retrofit) retrofit.get(Http.http)).callFactory()).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        for (int quiet = 0; quiet < 6; ) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            if (ShadowLooper.shadowMainLooper().isIdle() && calls.runningCallsCount() == 0) {
                quiet++;
            } else {
                ShadowLooper.shadowMainLooper().idle();
                quiet = 0;
            }
        }
    }

    /**
     * The screen the app reaches from its launcher, after the splash delay.
     */
    public static Activity launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(1000);
        return next(splash);
    }

    /**
     * Starts the app's activity that the given one started first and that is not started yet,
     * as the system would, and lets it handle its first answers; intents to other apps (dialer,
     * settings) are passed over.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        if (intent == null) {
            return null;
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T next = Robolectric.buildActivity(type, intent).setup().get();
            idle(0);
            return next;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps the opener, then starts the screen it opened (see next).
     */
    public static <T extends Activity> T open(Activity from, int opener) {
        click(from, opener);
        return next(from);
    }

    /**
     * The login screen, after the account was typed in, login tapped and the answer handled.
     */
    public static Activity login(String mobile, String password) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone_et, mobile);
        type(login, R.id.password_et, password);
        click(login, R.id.login_btn);
        return login;
    }

    /**
     * Taps the view, then lets the main thread run, which also lifts ButterKnife's debounce.
     */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps the shown view whose text is the given one.
     */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError(text + " in " + texts(root));
        }
        view.performClick();
        idle(0);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Types the password into the app's password dialog and confirms it.
     */
    public static void enter(Dialog dialog, String password) {
        ((EditText) dialog.findViewById(R.id.et_msg)).setText(password);
        dialog.findViewById(R.id.btn_pos).performClick();
    }

    /**
     * The texts of the views that are shown, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
