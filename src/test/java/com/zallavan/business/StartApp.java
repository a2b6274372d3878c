package com.zallavan.business;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zallavan.business.activity.auth.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start, as its host runs it: not a test (the test command does not run it), but a
 * runner, `mvn -q test-compile exec:exec@start` (README). It starts the backend stand-in, binds
 * the terminal's services, opens SplashActivity, lets the splash delay pass and shows the screen
 * the app reaches: the activity, its texts and a PNG under target/start/. Given an account
 * (-Dstart.account, -Dstart.password), it logs in on the login screen and shows the home tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        AppHost.start();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash, "1-splash");
        AppHost.idle(1000);
        Activity screen = AppHost.next(splash);
        AppHost.idle(0);
        show(screen, "2-start");
        String account = System.getProperty("start.account", "");
        if (account.isEmpty() || screen == null) {
            return;
        }
        AppHost.type(screen, R.id.phone_et, account);
        AppHost.type(screen, R.id.password_et, System.getProperty("start.password", "abc123"));
        AppHost.click(screen, R.id.login_btn);
        Activity home = AppHost.next(screen);
        AppHost.idle(0);
        show(home, "3-home");
    }

    private static void show(Activity activity, String name) throws Exception {
        if (activity == null) {
            System.out.println("[start] " + name + ": no screen was started");
            return;
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("[start] " + name + ": " + activity.getClass().getName());
        System.out.println("[start]   texts: " + AppHost.texts(root));
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start]   screenshot: " + png.getPath());
    }
}
