/*
 * Stand-in for the Baidu search SDK's ReverseGeoCodeOption: a point whose address is asked for.
 * GeoCoder answers every point alike, so the point is not kept.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {

    public ReverseGeoCodeOption location(LatLng location) {
        return this;
    }
}
