/*
 * Runs a 60-second countdown on a verification-code text view. While it ticks, the view can't be
 * clicked and shows the seconds left. When it ends, the view is clickable again with retry text
 * and the given background color.
 */
package com.zallavan.business.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码控制
 */
public class GetCodeUtil extends CountDownTimer {

	private static int COUNT = 60000; // 总时长（毫秒）
	private static int COUNTDOWNINTERVAL = 1000; // 隔多少毫秒回调一次onTick方法

	private TextView mObtainCodeText; // 获取验证码控件
	private String   bgColor; // 获取验证码控件背景颜色

	public GetCodeUtil(TextView obtainCodeText, String bgColor) {
		super(COUNT, COUNTDOWNINTERVAL);

		this.mObtainCodeText = obtainCodeText;
		this.bgColor = bgColor;
	}

	@Override
	public void onTick(long millisUntilFinished) {

		// 注意:
		// 参数millisUntilFinished为剩余毫秒数,这里设置控件为不可点击状态,显示剩余时间
		mObtainCodeText.setClickable(false);
		mObtainCodeText.setTextColor(Color.parseColor("#666666"));
		// Integer division floors the remaining time, so 59400 ms shows as 59S.
		mObtainCodeText.setText(millisUntilFinished / 1000 + "S");
	}

	@Override
	public void onFinish() {
		mObtainCodeText.setClickable(true);
		mObtainCodeText.setText("重新获取");
		mObtainCodeText.setBackgroundColor(Color.parseColor(bgColor));
	}
}
