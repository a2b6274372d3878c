/*
 * Turns a button into a 60-second countdown: each tick disables it, greys it and shows the
 * remaining seconds, and at finish it is re-enabled with white text, the given background colour
 * and "重新获取". It starts only when the caller invokes start().
 */
package com.zallavan.business.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 倒计时的重写
 */

public class GetBtnCodeUtil extends CountDownTimer {

    private static int COUNT = 60000;//倒计时时间
    private static int COUNTDOWNINTERVAL = 1000;//减少的毫秒

    private Button mObtainCodeText;
    private String bgColor;

    public GetBtnCodeUtil(Button mObtainCodeText, String bgColor) {
        super(COUNT, COUNTDOWNINTERVAL);// 60秒的时间 每隔1000 ms, onTick()执行一次
        this.mObtainCodeText = mObtainCodeText;
        this.bgColor = bgColor;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mObtainCodeText.setClickable(false);
        mObtainCodeText.setTextColor(Color.parseColor("#666666"));
        mObtainCodeText.setBackgroundColor(Color.parseColor("#e8e0e0"));
        // Integer division floors, so 59400 ms left shows "59S".
        mObtainCodeText.setText(String.valueOf(millisUntilFinished / 1000) + "S");
    }

    @Override
    public void onFinish() {
        mObtainCodeText.setClickable(true);
        mObtainCodeText.setTextColor(Color.parseColor("#FFFFFF"));
        // bgColor is parsed only here, so a string Color.parseColor rejects throws at finish, not
        // at construction.
        mObtainCodeText.setBackgroundColor(Color.parseColor(bgColor));
        mObtainCodeText.setText("重新获取");
    }

}
