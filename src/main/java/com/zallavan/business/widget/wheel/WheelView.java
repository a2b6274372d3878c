package com.zallavan.business.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.zallavan.business.widget.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker. It shows visibleItems rows of its adapter with the current item in the
 * middle row, between two lines. Dragging or flinging turns the wheel, a tap on a row turns that
 * row to the middle, and after every move the wheel settles on a whole item. Each change of the
 * current item, by touch or by setCurrentItem, is reported to the changing listeners.
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int SCROLL_DURATION = 300;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    /**
     * Row height, taken from the adapter's first item; 0 until measured.
     */
    private int itemHeight = 0;
    /**
     * How far, in pixels, the rows are drawn below their rest position. Between two whole items
     * it stays within half a row; past the first or last item it may reach one row.
     */
    private int scrollingOffset = 0;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    private int lastScrollerY;
    /**
     * True while the scroller runs a settling move that ends on a whole item; false during a
     * fling, which is followed by such a move.
     */
    private boolean justifying;
    private float dragRemainder;

    /**
     * Item views drawn in the last frame, by item index, and views free for the adapter to reuse.
     */
    private SparseArray<View> shownViews = new SparseArray<>();
    private final List<View> recycledViews = new ArrayList<>();
    /**
     * Parent handed to the adapter when it builds item views; the views are never added to it.
     */
    private final FrameLayout itemsParent;

    private final Paint linePaint = new Paint();
    private final GradientDrawable topShade;
    private final GradientDrawable bottomShade;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureListener());
        gestureDetector.setIsLongpressEnabled(false);
        itemsParent = new FrameLayout(context);

        linePaint.setColor(Color.parseColor("#D9D9D9"));
        linePaint.setStrokeWidth(Math.max(1, dp(1)));
        int[] shadeColors = {0xEEFFFFFF, 0x00FFFFFF};
        topShade = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shadeColors);
        bottomShade = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, shadeColors);
    }

    /**
     * Shows the items of the given adapter. The current index is kept; callers set it afterwards.
     */
    public void setViewAdapter(WheelViewAdapter adapter) {
        viewAdapter = adapter;
        scroller.forceFinished(true);
        scrollingOffset = 0;
        shownViews.clear();
        recycledViews.clear();
        itemHeight = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Number of rows shown at once; an odd number keeps the current item in the middle row.
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes the item at index (clamped to the adapter's range) the current one at once. The
     * changing listeners hear of it when the index differs from the current one. Without an
     * adapter, or with an empty one, nothing happens.
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        scroller.forceFinished(true);
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /**
     * The adapter's view for the item at index, built on a free view when there is one.
     */
    private View obtainItemView(int index) {
        View convertView = recycledViews.isEmpty() ? null : recycledViews.remove(recycledViews.size() - 1);
        View view = viewAdapter.getItem(index, convertView, itemsParent);
        // The views are never added to a parent, so they get the params a parent would give.
        if (view != null && view.getLayoutParams() == null) {
            view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    private int getItemHeight() {
        if (itemHeight > 0) {
            return itemHeight;
        }
        if (getItemsCount() > 0) {
            View view = obtainItemView(0);
            if (view != null) {
                int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                view.measure(unspecified, unspecified);
                itemHeight = view.getMeasuredHeight();
                recycledViews.add(view);
            }
        }
        if (itemHeight <= 0) {
            itemHeight = dp(40);
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        int width = getSuggestedMinimumWidth();
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            width = Math.max(width, measureVisibleItemsWidth() + getPaddingLeft() + getPaddingRight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private int measureVisibleItemsWidth() {
        int maxWidth = 0;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int half = visibleItems / 2 + 1;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            if (i < 0 || i >= getItemsCount()) {
                continue;
            }
            View view = obtainItemView(i);
            if (view != null) {
                view.measure(unspecified, unspecified);
                maxWidth = Math.max(maxWidth, view.getMeasuredWidth());
                recycledViews.add(view);
            }
        }
        return maxWidth;
    }

    /**
     * Top of the middle row.
     */
    private int getCenterTop() {
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        return getPaddingTop() + (contentHeight - getItemHeight()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        int rowHeight = getItemHeight();
        int centerTop = getCenterTop();

        drawItems(canvas, left, right, top, bottom, rowHeight, centerTop);

        topShade.setBounds(left, top, right, centerTop);
        topShade.draw(canvas);
        bottomShade.setBounds(left, centerTop + rowHeight, right, bottom);
        bottomShade.draw(canvas);
        canvas.drawLine(left, centerTop, right, centerTop, linePaint);
        canvas.drawLine(left, centerTop + rowHeight, right, centerTop + rowHeight, linePaint);
    }

    private void drawItems(Canvas canvas, int left, int right, int top, int bottom, int rowHeight, int centerTop) {
        int count = getItemsCount();
        SparseArray<View> drawn = new SparseArray<>();
        int widthSpec = MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY);
        // One row more than half the window on each side covers the rows that slide in while
        // the wheel turns.
        int half = visibleItems / 2 + 1;

        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            if (i < 0 || i >= count) {
                continue;
            }
            View view = shownViews.get(i);
            if (view != null) {
                shownViews.remove(i);
            } else {
                view = obtainItemView(i);
            }
            if (view == null) {
                continue;
            }
            drawn.put(i, view);
            view.measure(widthSpec, heightSpec);
            view.layout(0, 0, right - left, rowHeight);
            int rowTop = centerTop + (i - currentItem) * rowHeight + scrollingOffset;
            canvas.save();
            canvas.translate(left, rowTop);
            view.draw(canvas);
            canvas.restore();
        }
        canvas.restore();

        for (int i = 0; i < shownViews.size(); i++) {
            recycledViews.add(shownViews.valueAt(i));
        }
        shownViews = drawn;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Inside a scrolling parent the wheel keeps the gesture to itself.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                scroller.forceFinished(true);
                dragRemainder = 0f;
                break;
            default:
                break;
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    /**
     * Moves the rows down by delta pixels (up when negative). The current item follows once the
     * rows have moved more than half a row, and stops at the first and last items.
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int rowHeight = getItemHeight();
        scrollingOffset += delta;
        int shift = Math.round((float) scrollingOffset / rowHeight);
        int position = currentItem - shift;
        if (position < 0) {
            shift = currentItem;
            position = 0;
        } else if (position >= count) {
            shift = currentItem - (count - 1);
            position = count - 1;
        }
        scrollingOffset -= shift * rowHeight;
        scrollingOffset = Math.max(-rowHeight, Math.min(rowHeight, scrollingOffset));
        if (position != currentItem) {
            int old = currentItem;
            currentItem = position;
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    /**
     * Settles the wheel on the current item.
     */
    private void justify() {
        if (scrollingOffset != 0) {
            smoothScroll(-scrollingOffset);
        }
    }

    private void smoothScroll(int distance) {
        scroller.forceFinished(true);
        lastScrollerY = 0;
        justifying = true;
        scroller.startScroll(0, 0, 0, distance, SCROLL_DURATION);
        postInvalidateOnAnimation();
    }

    private void fling(int velocityY) {
        int rowHeight = getItemHeight();
        // Bounds of the move: down to the first item, up to the last.
        int maxDown = currentItem * rowHeight - scrollingOffset;
        int maxUp = (getItemsCount() - 1 - currentItem) * rowHeight + scrollingOffset;
        scroller.forceFinished(true);
        lastScrollerY = 0;
        justifying = false;
        scroller.fling(0, 0, 0, velocityY, 0, 0, -maxUp, maxDown);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = y - lastScrollerY;
            lastScrollerY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            if (!scroller.isFinished()) {
                postInvalidateOnAnimation();
            } else if (!justifying) {
                justify();
            } else {
                justifying = false;
            }
        }
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceY is positive when the finger moves up, which moves the rows up.
            dragRemainder -= distanceY;
            int delta = (int) dragRemainder;
            dragRemainder -= delta;
            if (delta != 0) {
                doScroll(delta);
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            fling((int) velocityY);
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            int rowHeight = getItemHeight();
            int rows = (int) Math.floor((e.getY() - getCenterTop() - scrollingOffset) / rowHeight);
            int target = Math.max(0, Math.min(currentItem + rows, getItemsCount() - 1));
            int distance = -(target - currentItem) * rowHeight - scrollingOffset;
            if (distance != 0) {
                smoothScroll(distance);
            }
            return true;
        }
    }
}
