/*
 * Stand-in for the Baidu map SDK's Overlay: something BaiduMap keeps and MapView draws.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {

    BaiduMap map;

    /**
     * Takes the overlay off its map.
     */
    public void remove() {
        map.removeOverlay(this);
    }
}
