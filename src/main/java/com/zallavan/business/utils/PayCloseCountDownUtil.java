/*
 * Counts down a payment deadline on a text view. Each second it shows the whole minutes left, and
 * it shows a closed-trade message when time runs out.
 */
package com.zallavan.business.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class PayCloseCountDownUtil extends CountDownTimer {

    private static int COUNTDOWNINTERVAL = 1000; // 隔多少毫秒回调一次onTick方法

    private TextView countDownText; // 倒计时文本框

    /**
     * expire is in seconds and is scaled to milliseconds for the timer; 119 seconds left shows as
     * 1 minute.
     */
    public PayCloseCountDownUtil(TextView countDownText, int expire) {
        super(expire * 1000, COUNTDOWNINTERVAL);

        this.countDownText = countDownText;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        String text = "等待买家付款，剩%d分钟自动关闭";
        long minute = (millisUntilFinished / 1000) / 60;

        countDownText.setText(String.format(text, minute));
    }

    @Override
    public void onFinish() {
        countDownText.setText("交易已关闭");
    }
}
