/*
 * Stand-in for the Baidu map SDK's MyLocationConfiguration: how the device's own position is drawn
 * (the stand-in MapView draws it as a dot, with a direction tick when enableDirection is set).
 */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    final LocationMode locationMode;
    final boolean enableDirection;
    final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }

    public enum LocationMode {
        NORMAL
    }
}
