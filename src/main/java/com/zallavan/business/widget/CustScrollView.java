/*
 * ScrollView that hands a vertical drag to its parent when it is scrolled to the bottom and the
 * finger moves up. On each down it records the touch y and whether the content is at the bottom.
 * On a move, an upward drag of more than 2 pixels from the bottom gives up the rest of the gesture
 * by letting the parent intercept and returning false. It also forwards scroll changes to an
 * optional listener.
 */
package com.zallavan.business.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustScrollView extends ScrollView {

    boolean allowDragBottom = true;

    public CustScrollView(Context arg0) {
        this(arg0, null);
    }

    public CustScrollView(Context arg0, AttributeSet arg1) {
        this(arg0, arg1, 0);
    }

    public CustScrollView(Context arg0, AttributeSet arg1, int arg2) {
        super(arg0, arg1, arg2);
    }

    float downY = 0;
    boolean needConsumeTouch = true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
            needConsumeTouch = true;

            // Counts as the bottom when the visible bottom edge is within 2 pixels of the content
            // range. For example, scrollY 1000 plus height 800 against a range of 1801 gives 1800
            // ≥ 1799, so it is at the bottom.
            if (getScrollY() + getMeasuredHeight() >= computeVerticalScrollRange() - 2) {
                allowDragBottom = true;
            } else {
                allowDragBottom = false;
            }
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Once the gesture is handed off, the parent keeps the rest of it until the next down
            // resets the flag.
            if (!needConsumeTouch) {
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
            // downY minus the current y is positive when the finger moves up, and anything over 2
            // pixels counts as a drag.
            if (allowDragBottom && downY - ev.getRawY() > 2) {
                needConsumeTouch = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        }
        // Otherwise the parent is told not to intercept, so this view keeps scrolling its own
        // content.
        getParent().requestDisallowInterceptTouchEvent(needConsumeTouch);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChanged != null) {
            onScrollChanged.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    public void setOnScrollChanged(OnScrollChanged onScrollChanged) {
        this.onScrollChanged = onScrollChanged;
    }

    /**
     * Optional listener; onScrollChanged calls it only when it has been set.
     */
    OnScrollChanged onScrollChanged;

    public interface OnScrollChanged {
        void onScrollChange(CustScrollView scrollView, int l, int t, int oldl, int oldt);
    }
}
