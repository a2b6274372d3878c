/*
 * Stand-in for MPAndroidChart's LineChart: a plain View that keeps its LineData and draws each data
 * set as a polyline in its colour, with a legend. It draws no axes, grid lines, labels or
 * description, so their switches change nothing. A tap shows the marker over the nearest point.
 * There is no dragging or scaling.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {

    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText = "No chart data available.";
    private MarkerView marker;
    private LineData data;
    /**
     * Share of each value's height drawn, raised from 0 to 1 by animateY.
     */
    private float phaseY = 1f;
    private Entry highlighted;

    /* Bounds of the plotted values and of the plot area, worked out in onDraw. */
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;
    private float left;
    private float top;
    private float right;
    private float bottom;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    /**
     * Shown while the chart has no data.
     */
    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /**
     * Replaces the data and clears the highlighted point; call invalidate() to redraw.
     */
    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
    }

    public LineData getData() {
        return data;
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * Data whose sets all hold no entries counts as no data here, so the no-data text is drawn;
     * MPAndroidChart draws that text only while the data is null, and otherwise draws an empty
     * chart.
     */
    private boolean hasEntries() {
        if (data == null) {
            return false;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each lift of a finger, after a drag as well as a tap, highlights the nearest entry, even
        // when that entry is already highlighted; in MPAndroidChart only a single tap highlights,
        // and a tap on the highlighted value clears the highlight.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            highlightNearest(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    /**
     * Highlights the entry closest to the touched pixel, over all data sets.
     */
    private void highlightNearest(float x, float y) {
        if (!hasEntries()) {
            return;
        }
        float best = Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = pixelX(e.getX()) - x;
                float dy = pixelY(e.getY()) - y;
                float distance = dx * dx + dy * dy;
                if (distance < best) {
                    best = distance;
                    highlighted = e;
                }
            }
        }
        invalidate();
    }

    private float pixelX(float x) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float pixelY(float y) {
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top) * phaseY;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        if (!hasEntries()) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        measureValues();
        left = dp(10);
        right = getWidth() - dp(10);
        top = dp(10);
        // Room for the legend.
        bottom = getHeight() - dp(10) - textPaint.getTextSize() * 1.5f;
        drawLines(canvas);
        drawLegend(canvas);
        drawMarker(canvas);
    }

    private void measureValues() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMax == xMin) {
            xMin -= 1;
            xMax += 1;
        }
        if (yMax == yMin) {
            yMin -= 1;
            yMax += 1;
        }
        // A tenth of the range is left free above the highest point.
        yMax += (yMax - yMin) * 0.1f;
    }

    private void drawLines(Canvas canvas) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1));
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    path.moveTo(pixelX(e.getX()), pixelY(e.getY()));
                } else {
                    path.lineTo(pixelX(e.getX()), pixelY(e.getY()));
                }
            }
            linePaint.setColor(set.getColor());
            canvas.drawPath(path, linePaint);
        }
        linePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * A colour box and the label of each data set, along the bottom edge.
     */
    private void drawLegend(Canvas canvas) {
        float x = left;
        float y = getHeight() - dp(10);
        float box = textPaint.getTextSize();
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.BLACK);
        for (ILineDataSet set : data.getDataSets()) {
            linePaint.setColor(set.getColor());
            canvas.drawRect(x, y - box, x + box, y, linePaint);
            x += box + dp(4);
            canvas.drawText(set.getLabel(), x, y, textPaint);
            x += textPaint.measureText(set.getLabel()) + dp(12);
        }
    }

    private void drawMarker(Canvas canvas) {
        if (marker == null || highlighted == null) {
            return;
        }
        float x = pixelX(highlighted.getX());
        float y = pixelY(highlighted.getY());
        marker.refreshContent(highlighted, new Highlight());
        marker.draw(canvas, x, y);
    }
}
