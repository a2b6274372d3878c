/*
 * Stand-in for MPAndroidChart's Highlight: the tapped point that a marker is shown for. The app's
 * marker reads the point from its Entry, so nothing else is kept here.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
