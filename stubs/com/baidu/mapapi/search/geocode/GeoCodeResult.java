/*
 * Stand-in for the Baidu search SDK's GeoCodeResult: the point found for an address. The app's
 * forward search reads nothing from it.
 */
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
