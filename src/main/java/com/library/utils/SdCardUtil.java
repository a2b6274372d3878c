/*
 * Builds paths under the app cache directory, preferring the external cache and falling back to
 * the internal one. Temp image names combine the current time with a process-wide counter.
 */
package com.library.utils;

import android.content.Context;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 存储路径工具
 */
public class SdCardUtil {
    /**
     * Shared by all calls, so two names made in the same millisecond still differ.
     */
    private static final AtomicInteger TEMP_COUNTER = new AtomicInteger();

    /**
     * 缓存目录的路径，以分隔符结尾；没有外部存储时用内部缓存目录
     */
    public static String getExternalCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            // getExternalCacheDir returns null when shared storage is unavailable.
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * 临时图片的路径，每次调用都是新的文件名（文件本身不创建）
     */
    public static String getCacheTempImage(Context context) {
        File dir = new File(getExternalCacheDir(context) + "temp");
        if (!dir.exists()) {
            // Creates the temp folder and any missing parent folders on first use.
            dir.mkdirs();
        }
        // Produces a name of the form img_<millis>_<counter>.jpg.
        String name = "img_" + System.currentTimeMillis() + "_" + TEMP_COUNTER.incrementAndGet() + ".jpg";
        return new File(dir, name).getAbsolutePath();
    }
}
