/*
 * Stand-in for the Baidu search SDK's GeoCodeOption: an address to find. GeoCoder answers every
 * address alike, so the values are not kept.
 */
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {

    public GeoCodeOption city(String city) {
        return this;
    }

    public GeoCodeOption address(String address) {
        return this;
    }
}
