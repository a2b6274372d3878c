/*
 * Stand-in for MPAndroidChart's CandleEntry: a candle of a candle-stick chart. The app only tests
 * for it; a line chart never holds one.
 */
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {

    CandleEntry(float x, float y) {
        super(x, y);
    }
}
