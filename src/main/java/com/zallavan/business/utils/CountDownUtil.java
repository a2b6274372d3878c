/*
 * Shows a countdown as "mm:ss" in a TextView, updating once per second for totalTime seconds; it
 * runs only after the caller invokes start().
 */
package com.zallavan.business.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时的重写
 */

public class CountDownUtil extends CountDownTimer {


    private static int COUNTDOWNINTERVAL = 1000;//减少的毫秒

    private TextView countDownText;

    public CountDownUtil(TextView mObtainCodeText, int totalTime) {
        super(totalTime * 1000, COUNTDOWNINTERVAL);// totalTime秒的时间 每隔1000 ms, onTick()执行一次
        countDownText = mObtainCodeText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String showTimeString = "揭晓倒计时：%1$02d:%2$02d";
        // The first field is whole minutes and the second the leftover seconds: 125000 ms gives
        // 125 s, shown as 02:05.
        long hours = millisUntilFinished / 1000 / 60;
        long minutes = millisUntilFinished / 1000 % 60;
        countDownText.setText(String.format(showTimeString, hours, minutes));
    }

    @Override
    public void onFinish() {
    }

}
