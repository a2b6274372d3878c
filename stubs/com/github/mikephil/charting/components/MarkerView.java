/*
 * Stand-in for MPAndroidChart's MarkerView: a popup built from a layout, drawn by the chart over the
 * tapped point. Subclasses fill it in refreshContent and place it with getOffset.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {

    private LineChart chartView;

    /**
     * Inflates the layout into this view, so its children can be found right after super().
     */
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        measureAndLayout();
    }

    /**
     * The chart whose bounds the marker is kept within.
     */
    public void setChartView(LineChart chart) {
        chartView = chart;
    }

    /**
     * Called before each drawing, for the entry shown; lays the marker out again for its new texts.
     */
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }

    /**
     * Draws the marker at the point plus its offset, moved back inside the chart where it would
     * stick out.
     */
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffset();
        float x = posX + offset.x;
        float y = posY + offset.y;
        x = Math.min(x, chartView.getWidth() - getWidth());
        y = Math.min(y, chartView.getHeight() - getHeight());
        x = Math.max(x, 0f);
        y = Math.max(y, 0f);
        int count = canvas.save();
        canvas.translate(x, y);
        draw(canvas);
        canvas.restoreToCount(count);
    }

    private void measureAndLayout() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
