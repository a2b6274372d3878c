/*
 * Stand-in for the Baidu map SDK's BitmapDescriptor: the picture of a marker, kept as a drawable
 * resource id and drawn by MapView.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
