/*
 * Stand-in for the Baidu map SDK's Overlay: something BaiduMap keeps and MapView draws.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {

    BaiduMap map;

    /**
     * Takes the overlay off its map; a second call does nothing.
     */
    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }
}
