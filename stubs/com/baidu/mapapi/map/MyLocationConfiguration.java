/*
 * Stand-in for the Baidu map SDK's MyLocationConfiguration: how the device's own position is drawn
 * (the stand-in MapView draws it as a dot, with a direction tick when enableDirection is set).
 */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    final boolean enableDirection;

    /**
     * The stand-in MapView draws the position in one way, so mode and customMarker are not kept.
     */
    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.enableDirection = enableDirection;
    }

    public enum LocationMode {
        NORMAL
    }
}
