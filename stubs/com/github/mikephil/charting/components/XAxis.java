/*
 * Stand-in for MPAndroidChart's XAxis.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /**
     * Ignored here, unlike MPAndroidChart, where this sets where the axis labels are drawn.
     */
    public void setPosition(XAxisPosition position) {
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
    }

    public enum XAxisPosition {
        BOTTOM
    }
}
