/*
 * Application subclass that keeps its own instance in a static field so that showToast can show a
 * short toast from any class and any thread.
 */
package com.library.activity;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 应用基类，保存应用实例以便在任何地方弹出提示
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set once the application is created; until then showToast does nothing.
        instance = this;
    }

    /**
     * 短提示，可在任意线程调用
     */
    public static void showToast(final String msg) {
        // Calls made before onCreate are dropped silently instead of failing.
        if (instance == null) {
            return;
        }
        // A toast is made directly on the main thread; other threads post it to the main looper,
        // which needs no Looper on the calling thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
