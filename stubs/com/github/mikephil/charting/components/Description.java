/*
 * Stand-in for MPAndroidChart's Description: the chart's description text. The stand-in chart has
 * no description text to draw, so only the switch is kept.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
