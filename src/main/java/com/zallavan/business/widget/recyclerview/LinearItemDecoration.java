package com.zallavan.business.widget.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider for a vertical list: a band of the given colour and height between rows, inset from
 * the list's left and right edges. No band follows the last row. A transparent colour makes it a
 * plain gap between rows.
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private final int height;
    private final int insetLeft;
    private final int insetRight;
    private final Paint paint = new Paint();

    /**
     * @param color      band colour
     * @param height     band height in pixels
     * @param insetLeft  left inset in pixels
     * @param insetRight right inset in pixels
     */
    public LinearItemDecoration(@ColorInt int color, int height, int insetLeft, int insetRight) {
        this.height = height;
        this.insetLeft = insetLeft;
        this.insetRight = insetRight;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft() + insetLeft;
        final int right = parent.getWidth() - parent.getPaddingRight() - insetRight;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Follows the row's translation so the band moves with item animations.
            final int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + height, paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent, state) ? 0 : height);
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        return position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1;
    }
}
