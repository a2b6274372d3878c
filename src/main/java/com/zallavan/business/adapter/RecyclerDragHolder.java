package com.zallavan.business.adapter;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Swipe-to-reveal row for a RecyclerView: a foreground view (topView) over a background menu
 * (bgView). Dragging the foreground sideways uncovers the menu; on release the row settles open
 * (the whole menu shown) or closed, whichever is nearer or the way it was flung. A row that
 * leaves the list closes.
 * <p>
 * Subclasses bind their views in initView, which runs from the constructor with the row's whole
 * view. The adapter returns getDragViewHolder() from onCreateViewHolder and gets the subclass back
 * with getHolder in onBindViewHolder.
 */
public abstract class RecyclerDragHolder {

    private final RecyclerView.ViewHolder dragViewHolder;

    /**
     * The menu sits at the right edge and the foreground is dragged to the left.
     */
    public RecyclerDragHolder(Context context, View bgView, View topView) {
        this(context, bgView, topView, ViewDragHelper.EDGE_RIGHT);
    }

    /**
     * @param trackingEdges the edge the menu sits at: ViewDragHelper.EDGE_RIGHT (2), the
     *                      foreground being dragged to the left, or EDGE_LEFT (1), dragged to the
     *                      right
     */
    public RecyclerDragHolder(Context context, View bgView, View topView, int trackingEdges) {
        DragLayout itemView = new DragLayout(context, bgView, topView, trackingEdges);
        dragViewHolder = new DragViewHolder(itemView, this);
        initView(itemView);
    }

    /**
     * The ViewHolder to hand to the RecyclerView.
     */
    public RecyclerView.ViewHolder getDragViewHolder() {
        return dragViewHolder;
    }

    /**
     * The RecyclerDragHolder behind a ViewHolder made by getDragViewHolder.
     */
    public static RecyclerDragHolder getHolder(RecyclerView.ViewHolder holder) {
        return ((DragViewHolder) holder).dragHolder;
    }

    /**
     * Binds the holder's views; itemView holds both the menu and the foreground.
     */
    public abstract void initView(View itemView);

    private static class DragViewHolder extends RecyclerView.ViewHolder {

        private final RecyclerDragHolder dragHolder;

        DragViewHolder(View itemView, RecyclerDragHolder dragHolder) {
            super(itemView);
            this.dragHolder = dragHolder;
        }
    }

    /**
     * Row layout: the menu at its edge, the foreground over it, moved sideways by a ViewDragHelper.
     */
    private static class DragLayout extends FrameLayout {

        private final View bgView;
        private final View topView;
        private final boolean menuAtRight;
        private final ViewDragHelper dragHelper;
        /**
         * Current sideways shift of the foreground, negative when moved to the left.
         */
        private int topOffset = 0;

        DragLayout(Context context, View bgView, View topView, int trackingEdges) {
            super(context);
            this.bgView = bgView;
            this.topView = topView;
            this.menuAtRight = (trackingEdges & ViewDragHelper.EDGE_LEFT) == 0;
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LayoutParams bgParams = new LayoutParams(bgView.getLayoutParams());
            bgParams.gravity = (menuAtRight ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL;
            addView(bgView, bgParams);
            addView(topView);

            dragHelper = ViewDragHelper.create(this, new DragCallback());
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            // A new layout puts the foreground back at rest; the current shift is applied again.
            topView.offsetLeftAndRight(topOffset);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return dragHelper.shouldInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            dragHelper.processTouchEvent(event);
            return true;
        }

        @Override
        public void computeScroll() {
            if (dragHelper.continueSettling(true)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // A row removed or scrolled out is closed when it comes back.
            dragHelper.abort();
            topView.offsetLeftAndRight(-topOffset);
            topOffset = 0;
        }

        private int getMenuWidth() {
            return bgView.getWidth();
        }

        private class DragCallback extends ViewDragHelper.Callback {

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == topView;
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                // The list must not take the gesture over once the row is being dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return child == topView ? getMenuWidth() : 0;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                int rest = getPaddingLeft();
                if (menuAtRight) {
                    return Math.max(rest - getMenuWidth(), Math.min(left, rest));
                }
                return Math.max(rest, Math.min(left, rest + getMenuWidth()));
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return child.getTop();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                topOffset = left - getPaddingLeft();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                int menuWidth = getMenuWidth();
                float minVelocity = dragHelper.getMinVelocity();
                // Measured towards the open side: positive means moving or moved that way.
                float velocity = menuAtRight ? -xvel : xvel;
                int shift = menuAtRight ? -topOffset : topOffset;
                boolean open = velocity > minVelocity || (velocity >= -minVelocity && shift > menuWidth / 2);
                int target = getPaddingLeft() + (open ? (menuAtRight ? -menuWidth : menuWidth) : 0);
                dragHelper.settleCapturedViewAt(target, releasedChild.getTop());
                ViewCompat.postInvalidateOnAnimation(DragLayout.this);
            }
        }
    }
}
