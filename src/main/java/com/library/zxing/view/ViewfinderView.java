/*
 * Draws the scan overlay: a mask around a square frame, corner marks, a laser line that steps
 * downward, and the tips text under the frame. The frame is computed in onSizeChanged. Each onDraw
 * advances laserTop and schedules a redraw of only the frame area 20 ms later, so the line loops
 * from top to bottom for as long as the view keeps drawing.
 */
package com.library.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.library.utils.AppConstants;

/**
 * 取景框：框外半透明遮罩、四角、上下移动的扫描线，框下方显示AppConstants.SCAN_TIPS
 */
public final class ViewfinderView extends View {
    private static final long ANIMATION_DELAY_MS = 20L;
    private static final int MASK_COLOR = 0x60000000;
    private static final int CORNER_COLOR = 0xFF25B2FE;
    private static final int LASER_COLOR = 0xFF25B2FE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final Rect frame = new Rect();
    /**
     * -1 means start from the top, because onDraw resets any value outside the frame to frame.top.
     */
    private int laserTop = -1;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * 重新绘制取景框（重新开始扫描时调用）
     */
    public void drawViewfinder() {
        laserTop = -1;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 1080 x 1920 view gives side 720, left 180 and top (1920 - 720) * 2 / 5 = 480,
        // so the frame sits a little above centre, which would be 600.
        int side = Math.min(w, h) * 2 / 3;
        int left = (w - side) / 2;
        int top = (h - side) * 2 / 5;
        frame.set(left, top, left + side, top + side);
        laserTop = -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before the first size change the frame is empty, so nothing is drawn and no animation is
        // scheduled.
        if (frame.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();

        // 框外遮罩
        paint.setStyle(Paint.Style.FILL);
        // Four rectangles cover everything outside the frame without overlapping it.
        paint.setColor(MASK_COLOR);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // 四角
        int length = (int) (16 * density);
        int thick = (int) (3 * density);
        paint.setColor(CORNER_COLOR);
        canvas.drawRect(frame.left, frame.top, frame.left + length, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + length, paint);
        canvas.drawRect(frame.right - length, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + length, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + length, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - length, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - length, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - length, frame.right, frame.bottom, paint);

        // 扫描线
        if (laserTop < frame.top || laserTop > frame.bottom - thick) {
            // Restarts once the line would pass the bottom corner thickness. With density 3, thick
            // is 9 px and the line moves 9 px per frame, so a 720 px frame takes about 80 frames
            // per sweep.
            laserTop = frame.top;
        }
        paint.setColor(LASER_COLOR);
        canvas.drawRect(frame.left + thick, laserTop, frame.right - thick, laserTop + 2 * density, paint);
        laserTop += (int) (3 * density);

        // 提示文字
        String tips = AppConstants.SCAN_TIPS;
        if (tips != null && tips.length() > 0) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(14 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(tips, width / 2f, frame.bottom + 30 * density, paint);
        }

        // Only the frame rectangle is invalidated, so the next animation frame repaints just the
        // area the laser moves through.
        postInvalidateDelayed(ANIMATION_DELAY_MS, frame.left, frame.top, frame.right, frame.bottom);
    }
}
