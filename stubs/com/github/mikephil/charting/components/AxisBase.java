/*
 * Stand-in for MPAndroidChart's AxisBase: the switches of an axis. The stand-in LineChart draws no
 * axes, so they change nothing.
 */
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawLabels(boolean enabled) {
    }

    public void setLabelCount(int count) {
    }
}
