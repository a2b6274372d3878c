/*
 * Log helpers that write to android.util.Log only while DallaNex.getInstance().isDebug() is true,
 * checked again on each call.
 */
package com.dallanex.payplugin.util;

import android.util.Log;

import com.dallanex.payplugin.DallaNex;

/**
 * 插件日志，只在DallaNex.debug(true)之后输出。
 */
public class DallaNexLog {
    private static final String TAG = "DallaNex";

    public static void e(String msg) {
        if (DallaNex.getInstance().isDebug()) {
            // String.valueOf turns a null message into the text "null" before it reaches Log.
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (DallaNex.getInstance().isDebug()) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
