/*
 * A ListView that measures to the full height of its content, so every row is laid out. Meant to
 * be placed inside a scrolling parent.
 */
package com.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 展开全部行的ListView，用于放在可滚动的父布局中
 */
public class NListView extends ListView {

    public NListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses AT_MOST with the largest size a MeasureSpec can hold, since the top two bits carry
        // the mode; this makes ListView add up the heights of all rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
