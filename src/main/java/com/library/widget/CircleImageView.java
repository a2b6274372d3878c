/*
 * Draws the ImageView normally into an offscreen layer, then erases every pixel outside a centered
 * circle, leaving the corners transparent. The circle path is rebuilt on each size change and
 * reused by every onDraw.
 */
package com.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形显示的ImageView（如头像），圆以外的部分透明
 */
public class CircleImageView extends ImageView {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path outside = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CLEAR mode erases whatever the path covers instead of painting a color.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Inverse fill makes the path cover everything outside the circle.
        outside.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // reset()保留填充方式
        outside.reset();
        // The radius is half the shorter side, so a 200×100 view gets radius 50 centered at (100,
        // 50).
        outside.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws into an offscreen layer so that CLEAR erases only this view's pixels, not the
        // content behind it.
        int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        // 清除圆以外的部分
        canvas.drawPath(outside, maskPaint);
        canvas.restoreToCount(saved);
    }
}
