/*
 * Converts dp values to whole pixels using the display density.
 */
package com.library.utils;

import android.content.Context;

/**
 * dp与px换算
 */
public class Dp2PxUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive results; for example, 10dp at density 2.75 gives 27.5 + 0.5,
        // which becomes 28px.
        return (int) (dpValue * scale + 0.5f);
    }
}
