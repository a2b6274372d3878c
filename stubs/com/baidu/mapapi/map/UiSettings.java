/*
 * Stand-in for the Baidu map SDK's UiSettings: the gesture and compass switches of a map. The
 * stand-in MapView has no gestures besides a tap and no compass, so the switches change nothing.
 */
package com.baidu.mapapi.map;

public final class UiSettings {

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }
}
