/*
 * A countdown panel that inflates its layout, binds hour, minute and second labels, and counts
 * down to a deadline set through setTime. The deadline is kept as an elapsedRealtime instant. When
 * the view is detached the timer is cancelled, and on reattach a fresh timer starts for only the
 * time still left. TimeCounter ticks once a second and writes zero-padded two-digit values into
 * the labels.
 */
package com.zallavan.business.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zallavan.business.R;

public class GoodDetailSecKillView extends LinearLayout {

    @InjectView(R.id.hour)
    TextView hour;
    @InjectView(R.id.min)
    TextView min;
    @InjectView(R.id.sec)
    TextView sec;

    private TimeCounter timeCounter;
    private long endTime;

    public GoodDetailSecKillView(Context context) {
        super(context);
        init();
    }

    public GoodDetailSecKillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GoodDetailSecKillView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.layout_good_detail_sec_kill_view,this);
        ButterKnife.inject(this);
    }

    public void setTime(long time){
        if (timeCounter != null) {
            timeCounter.cancel();
        }
        // Stored as an absolute monotonic instant so onAttachedToWindow can work out the remainder
        // later, unaffected by wall-clock changes.
        endTime = SystemClock.elapsedRealtime() + time;
        timeCounter = new TimeCounter(time);
        timeCounter.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        long left = endTime - SystemClock.elapsedRealtime();
        // Nothing restarts before setTime has been called or once the deadline has passed; in
        // those cases the labels keep their last values.
        if (timeCounter != null && left > 0) {
            timeCounter.cancel();
            timeCounter = new TimeCounter(left);
            timeCounter.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timeCounter != null) {
            timeCounter.cancel();
        }
        super.onDetachedFromWindow();
    }

    class TimeCounter extends CountDownTimer {

        public TimeCounter(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            long hours = millisUntilFinished / (60 * 60 * 1000);
            // Example: 3,725,000 ms gives 1 hour, then (3,725,000 − 3,600,000) / 60,000 = 2
            // minutes, then (125,000 − 120,000) / 1000 = 5 seconds, shown as 01, 02, 05. Hours are
            // not capped at 24.
            long minutes = ((millisUntilFinished -1000 * hours * 60 * 60) / (60 * 1000));
            long seconds = (millisUntilFinished - 1000 * hours * 60 * 60 - 1000 * minutes * 60) / 1000;
            String time = "%1$02d";
            hour.setText(String.format(time,hours));
            min.setText(String.format(time,minutes));
            sec.setText(String.format(time,seconds));
        }

        @Override
        public void onFinish() {

        }
    }
}
