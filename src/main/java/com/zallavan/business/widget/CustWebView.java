/*
 * WebView that hands a downward drag to its parent when its page is scrolled to the top, the
 * mirror of CustScrollView's bottom case. initWebView stops tapped links from loading, turns
 * JavaScript off and turns zoom on. In dispatchTouchEvent, a multi-finger touch always keeps the
 * gesture, and a down records the touch y and whether scrollY is 0. A move of more than 2 pixels
 * down from the top then lets the parent intercept for the rest of the gesture.
 */
package com.zallavan.business.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CustWebView extends WebView {

    boolean allowDragTop = true;

    public CustWebView(Context arg0) {
        this(arg0, null);
    }

    public CustWebView(Context arg0, AttributeSet arg1) {
        this(arg0, arg1, 0);
    }

    public CustWebView(Context arg0, AttributeSet arg1, int arg2) {
        super(arg0, arg1, arg2);
    }

    public void initWebView() {
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the URL has been handled, so a tapped link does
                // not navigate anywhere.
                return true;
            }
        });
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        getSettings().setLoadWithOverviewMode(true); // 全屏显示
        getSettings().setJavaScriptEnabled(false);
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);
    }

    float downY = 0;
    boolean needConsumeTouch = true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getPointerCount() > 1) {
            // A second finger turns needConsumeTouch back on, so a pinch is kept by this view even
            // after a drag had been handed off.
            needConsumeTouch = true;
        } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
            needConsumeTouch = true;
            allowDragTop = isAtTop();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (!needConsumeTouch) {
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
            // The current y minus downY is positive when the finger moves down. For example, a
            // down at 500 and a move to 503 is 3 pixels, which releases the gesture when the page
            // is at the top.
            if (allowDragTop && ev.getRawY() - downY > 2) {
                needConsumeTouch = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        }
        getParent().requestDisallowInterceptTouchEvent(needConsumeTouch);
        return super.dispatchTouchEvent(ev);
    }

    private boolean isAtTop() {
        // The top means a scroll offset of exactly zero, with no 2-pixel slack like the scroll
        // view's bottom check.
        return getScrollY() == 0;
    }


}
