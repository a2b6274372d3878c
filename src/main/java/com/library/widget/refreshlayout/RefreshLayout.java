/*
 * Adds pull-up loading to SwipeRefreshLayout. An upward drag that begins while the content is at
 * its bottom is taken over once it passes the touch slop. After it travels triggerDistance, the
 * spinner moves to the bottom and onPullUpToRefresh runs. Pull-down still goes through the parent,
 * whose callback is forwarded to onPullDownToRefresh. loadingMore records that a load is running,
 * so setRefreshing(false) can move the spinner back.
 */
package com.library.widget.refreshlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 下拉刷新、上拉加载更多的布局（在SwipeRefreshLayout的下拉刷新上加了上拉）。
 * 方向由setDirection决定；加载结束后调用setRefreshing(false)，两个方向都适用。
 * 与SwipeRefreshLayout一样只放一个可滚动的子控件。
 */
public class RefreshLayout extends SwipeRefreshLayout {

    /**
     * 刷新监听
     */
    public interface OnRefreshListener {
        /** 下拉刷新 */
        void onPullDownToRefresh();

        /** 上拉加载更多 */
        void onPullUpToRefresh();
    }

    private RefreshLayoutDirection direction = RefreshLayoutDirection.TOP;
    private OnRefreshListener listener;
    /**
     * Minimum upward movement in px before a drag counts as a pull-up.
     */
    private final int touchSlop;
    /** 上拉超过这个距离（px）时开始加载 */
    private int triggerDistance;
    /** 下拉时加载圈停留的位置，上拉加载结束后还原 */
    private final int defaultEndTarget;
    /**
     * Y of the latest ACTION_DOWN. Upward distance is initialDownY minus the current Y.
     */
    private float initialDownY;
    /**
     * True while this layout owns the current drag as a pull-up.
     */
    private boolean pullingUp;
    /**
     * Set by startLoadMore and cleared by setRefreshing(false).
     */
    private boolean loadingMore;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Captured before any load-more moves the spinner, so it can be restored later.
        defaultEndTarget = getProgressViewEndOffset();
        // 64dp, for example 192px at density 3.
        triggerDistance = (int) (64 * getResources().getDisplayMetrics().density);
        // The parent callback is bound once here and looks up the listener when it fires, so
        // setting a listener later still works.
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onPullDownToRefresh();
                }
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * TOP只能下拉，BOTH还可以上拉
     */
    public void setDirection(RefreshLayoutDirection direction) {
        this.direction = direction;
    }

    @Override
    public void setDistanceToTriggerSync(int distance) {
        super.setDistanceToTriggerSync(distance);
        // Keeps the pull-up threshold equal to the pull-down trigger distance.
        triggerDistance = distance;
    }

    /**
     * 停止刷新或加载更多的加载圈
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        // Only resets the spinner position after a load-more; stopping a pull-down refresh leaves
        // the end target unchanged.
        if (!refreshing && loadingMore) {
            loadingMore = false;
            setProgressViewEndTarget(false, defaultEndTarget);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every gesture starts without pull-up ownership.
                initialDownY = ev.getY();
                pullingUp = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Intercepts upward drags at the bottom, so the child list does not consume them.
                if (canPullUp() && initialDownY - ev.getY() > touchSlop) {
                    pullingUp = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Also catches drags that reach this method without passing through interception.
                if (!pullingUp && canPullUp() && initialDownY - ev.getY() > touchSlop) {
                    pullingUp = true;
                }
                if (pullingUp) {
                    // Fires once per gesture. pullingUp is cleared, and isRefreshing then blocks
                    // canPullUp, so the same drag cannot trigger twice.
                    if (initialDownY - ev.getY() > triggerDistance) {
                        pullingUp = false;
                        startLoadMore();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Consumes the end of a pull-up that never reached the trigger, so the parent does
                // not act on it.
                if (pullingUp) {
                    pullingUp = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 允许上拉、没有在刷新，且内容已滚到底部
     */
    private boolean canPullUp() {
        // Returns false during a refresh or a load, so a load-more cannot start while either is
        // running.
        if (direction == RefreshLayoutDirection.TOP || listener == null || !isEnabled() || isRefreshing()) {
            return false;
        }
        View target = getTarget();
        // canScrollVertically(1) being false means the content cannot scroll further down, so its
        // bottom is showing.
        return target != null && !target.canScrollVertically(1);
    }

    /**
     * 内容控件：加载圈在构造时最先加入，内容是之后加入的最后一个子控件
     */
    private View getTarget() {
        // Returns null until a second child, the content, has been added.
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    private void startLoadMore() {
        loadingMore = true;
        // 加载圈显示在底部
        int margin = (int) (16 * getResources().getDisplayMetrics().density);
        // Sets the spinner's end position 16dp above the bottom edge, for example 1600 - 48 =
        // 1552px at density 3.
        setProgressViewEndTarget(false, getHeight() - margin);
        super.setRefreshing(true);
        // listener is non-null here, because canPullUp requires it.
        listener.onPullUpToRefresh();
    }
}
