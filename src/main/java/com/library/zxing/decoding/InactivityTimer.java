/*
 * Closes an activity after five minutes with no reported activity. A single daemon scheduler
 * thread holds at most one pending task: onActivity cancels it and schedules a fresh one, and when
 * the delay runs out the task finishes the activity on its UI thread. After shutdown, the task is
 * cancelled and onActivity schedules nothing.
 */
package com.library.zxing.decoding;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 扫描界面一段时间（5分钟）没有操作时自动关闭，以免相机一直开着
 */
public final class InactivityTimer {
    private static final long INACTIVITY_DELAY_SECONDS = 5 * 60;

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "InactivityTimer");
            // As a daemon thread, a pending timer does not keep the process's JVM from exiting.
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Activity activity;
    private ScheduledFuture<?> inactivityFuture;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        onActivity();
    }

    /**
     * 有操作（如识别到条码）时重新计时
     */
    public void onActivity() {
        cancel();
        // Skips scheduling after shutdown, where schedule would throw RejectedExecutionException.
        if (!executor.isShutdown()) {
            inactivityFuture = executor.schedule(new Runnable() {
                @Override
                public void run() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.finish();
                        }
                    });
                }
            }, INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
        }
    }

    public void shutdown() {
        cancel();
        executor.shutdown();
    }

    private void cancel() {
        if (inactivityFuture != null) {
            inactivityFuture.cancel(true);
            inactivityFuture = null;
        }
    }
}
