/*
 * pay starts a new thread for PayTask, then posts one outcome back through a Handler on the main
 * looper. The listener receives the same model the helper was built with, along with a SUCCESS or
 * ERROR type.
 */
package com.zallavan.business.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：在子线程调起支付，结果回到主线程交给 AlipayListener。
 * 只有支付宝返回 9000 时才算支付成功，其余一律为失败。
 */
public class AlipayHelper {

    private static final String STATUS_SUCCESS = "9000";

    private final Activity activity;
    private final AlipayModel alipayModel;
    private final AlipayListener alipayListener;

    public AlipayHelper(Activity activity, AlipayModel alipayModel, AlipayListener alipayListener) {
        this.activity = activity;
        this.alipayModel = alipayModel;
        this.alipayListener = alipayListener;
    }

    public void pay() {
        // The Handler is created on whatever thread calls pay, but it is bound to the main looper,
        // so the post always lands on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs off the main
                // thread.
                Map<String, String> result = new PayTask(activity).payV2(alipayModel.getPayInfo(), true);
                // A missing resultStatus is null, and so it counts as ERROR.
                final String resultStatus = result.get("resultStatus");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        int type = STATUS_SUCCESS.equals(resultStatus)
                                ? AlipayListener.SUCCESS : AlipayListener.ERROR;
                        alipayListener.onPayCallback(type, alipayModel);
                    }
                });
            }
        }).start();
    }
}
