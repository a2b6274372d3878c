/*
 * Stand-in for MPAndroidChart's ComponentBase: a part of a chart that can be switched off. The
 * stand-in LineChart draws no such part, so the switch changes nothing.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }
}
