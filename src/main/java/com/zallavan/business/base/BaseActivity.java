/*
 * Tracks each gesture in dispatchTouchEvent, before the views see it: the down point decides
 * whether the gesture began at the left edge, and the up point decides whether to finish the
 * screen. Moves pass through untouched.
 */
package com.zallavan.business.base;

import android.view.MotionEvent;

import com.library.activity.BasicActivity;

/**
 * 应用内所有界面的基类：在 BasicActivity 之上加入从屏幕左边缘右滑关闭界面
 */
public abstract class BaseActivity extends BasicActivity {

    /**
     * 左边缘可起滑的宽度（dp）
     */
    private static final int EDGE_WIDTH_DP = 24;

    private boolean swipeFromEdge;
    private float downX;
    private float downY;

    /**
     * 是否支持右滑关闭，默认支持；首页、登录页等返回 false
     */
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isSupportSwipeBack()) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    // Example: at density 3 the edge zone is the first 72px.
                    swipeFromEdge = downX < EDGE_WIDTH_DP * getResources().getDisplayMetrics().density;
                    break;
                case MotionEvent.ACTION_UP:
                    float dx = ev.getX() - downX;
                    float dy = Math.abs(ev.getY() - downY);
                    // 从左边缘水平右滑超过屏幕宽度的三分之一时关闭
                    if (swipeFromEdge && dx > getWindow().getDecorView().getWidth() / 3f && dy < dx) {
                        swipeFromEdge = false;
                        finish();
                        // Returning without calling super keeps this ACTION_UP from the views, so
                        // the views under the finger never see the release.
                        return true;
                    }
                    swipeFromEdge = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture never finishes the screen.
                    swipeFromEdge = false;
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
