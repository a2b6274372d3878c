/*
 * Stand-in for the Baidu map SDK's MapPoi: a point of interest on the map. The stand-in map shows
 * none, so no listener ever receives one.
 */
package com.baidu.mapapi.map;

public class MapPoi {
}
