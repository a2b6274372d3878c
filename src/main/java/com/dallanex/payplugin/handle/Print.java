/*
 * Runs a print job through the pay service and reports the outcome to a BasePrintCallback. toPrint
 * calls onStart on the caller's thread. It then asks the service to print on a new thread, parses
 * the JSON reply, and posts the result to a main-looper Handler, where answer picks onFinish or
 * onError. A missing service skips onStart and the thread, and reports onError at once on the
 * caller's thread. saveBitmap is a separate helper that writes the PNG whose path a later toPrint
 * passes as imgPath.
 */
package com.dallanex.payplugin.handle;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dallanex.payplugin.UMFAidlInterface;
import com.dallanex.payplugin.callback.BasePrintCallback;
import com.dallanex.payplugin.util.DallaNexLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 打印。The print job goes to the pay service on a new thread; onStart, onFinish and onError reach
 * the caller's BasePrintCallback on the main thread.
 */
public class Print {
    /**
     * The pay service answers a print with {"code":..,"message":..}; 60102000 means printed.
     */
    private static final int PRINT_SUCCESS = 60102000;
    /**
     * These three failure codes are raised locally; only PRINT_SUCCESS and any other code come
     * from the service reply.
     */
    private static final int BIND_ERROE = 60104001;
    private static final int RESULT_JSON_ERROR = 60104002;
    private static final int PRINT_CALL_FAIL = 60104003;

    /**
     * Holds the single instance; it is volatile so that the double-checked locking in getInstance
     * never hands out a half-built object.
     */
    private static volatile Print instance;
    /**
     * Bound to the main looper, whichever thread builds the instance, so every posted answer runs
     * on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private Print() {
    }

    /**
     * The first null check skips locking once the instance exists; the second, under the lock,
     * stops two threads from each building one.
     */
    public static Print getInstance() {
        if (instance == null) {
            synchronized (Print.class) {
                if (instance == null) {
                    instance = new Print();
                }
            }
        }
        return instance;
    }

    /**
     * @param payService 支付服务，为空时直接回调onError
     * @param json       打印内容，{"spos":[PrintUtils的条目...]}
     * @param imgPath    打印图片地址，供setbitmap条目使用
     * @param fontType   字型文件名（FontType）
     * @param lineSpace  行间距
     * @param callback   打印回调接口
     */
    public void toPrint(final UMFAidlInterface payService, final String json, final String imgPath, final String fontType, final int lineSpace, final BasePrintCallback callback) {
        // With no service, onError(60104001, ...) fires synchronously; onStart is never called and
        // no thread starts.
        if (payService == null) {
            answer(callback, BIND_ERROE, "绑定失败，请检查是否安装了支付插件");
            return;
        }
        // A RemoteException from onStart is only logged, and the print still goes ahead.
        try {
            callback.onStart();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The service call runs off the caller's thread because it may block until the job
        // finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                String message;
                try {
                    // fastjson returns null for a null or empty reply; the check below turns that
                    // into the same parse-failure path as malformed JSON.
                    JSONObject result = JSON.parseObject(payService.print(json, imgPath, fontType, lineSpace));
                    if (result == null) {
                        throw new JSONException("empty print result");
                    }
                    // getIntValue yields 0 when "code" is absent, so a reply such as
                    // {"message":"x"} ends in onError(0, "x").
                    code = result.getIntValue("code");
                    message = result.getString("message");
                } catch (RemoteException e) {
                    e.printStackTrace();
                    code = PRINT_CALL_FAIL;
                    message = "调用打印方法失败";
                } catch (JSONException e) {
                    e.printStackTrace();
                    code = RESULT_JSON_ERROR;
                    message = "打印返回数据解析失败";
                }
                // Final copies are needed because the anonymous Runnable below can only capture
                // final locals.
                final int finalCode = code;
                final String finalMessage = message;
                // Posting moves the callback onto the main thread; the worker thread ends right
                // after.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        answer(callback, finalCode, finalMessage);
                    }
                });
            }
        }).start();
    }

    /**
     * 把图片以PNG格式保存到外部存储根目录下，供打印时作为imgPath传入
     *
     * @param bm      图片
     * @param picName 图片文件名
     */
    public void saveBitmap(Bitmap bm, String picName) {
        // The file goes in the root of external storage under picName, and an existing file of
        // that name is overwritten.
        File file = new File(Environment.getExternalStorageDirectory(), picName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bm.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            DallaNexLog.i("Print", "图片已保存：" + file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印成功回调onFinish，否则回调onError
     */
    private void answer(BasePrintCallback callback, int code, String message) {
        try {
            // Only the exact code 60102000 counts as printed; every other code, including service
            // codes, goes to onError with its message.
            if (code == PRINT_SUCCESS) {
                callback.onFinish();
            } else {
                callback.onError(code, message);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
