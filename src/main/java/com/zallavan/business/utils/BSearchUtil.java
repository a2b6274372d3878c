/*
 * Singleton around one Baidu GeoCoder that runs forward searches (address to coordinates) and
 * reverse searches (coordinates to address). It hands each result to the Callback given with the
 * latest request. The GeoCoder is created at the first search, and after stopSearch destroys it,
 * the next search creates a new one.
 */
package com.zallavan.business.utils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * 百度地图查询工具类
 */
public class BSearchUtil implements OnGetGeoCoderResultListener {

    private GeoCoder geoCoder;
    private static BSearchUtil instance;
    private Callback callback;

    private BSearchUtil() {
    }

    public static BSearchUtil getInstance() {
        if (instance == null) {
            instance = new BSearchUtil();
        }
        return instance;
    }

    public void startSearch(LatLng latLng, Callback callback) {
        // One GeoCoder is reused across searches until stopSearch destroys it.
        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
        }
        // Only one callback is kept, and each new search replaces it, so a result still pending
        // from an earlier search goes to the newer callback.
        this.callback = callback;
        geoCoder.setOnGetGeoCodeResultListener(this);

        //反Geo搜索
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(latLng));
    }

    public void startSearchByArea(String address, Callback callback) {
        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
        }
        this.callback = callback;
        geoCoder.setOnGetGeoCodeResultListener(this);

        //Geo搜索
        geoCoder.geocode(new GeoCodeOption()
                .city("")
                .address(address));
    }

    /**
     * Destroys the GeoCoder and clears the reference, so searches made afterwards start with a
     * fresh instance.
     */
    public void stopSearch() {
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
    }


    /**
     * Forward results go to callback and reverse results to reverseCallback; when no callback is
     * stored the result is dropped.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        if (callback != null) {
            callback.callback(geoCodeResult);
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (callback != null) {
            callback.reverseCallback(reverseGeoCodeResult);
        }
    }

    /**
     * Both methods must be implemented even when a caller runs only one kind of search.
     */
    public interface Callback {
        void callback(GeoCodeResult geoCodeResult);

        void reverseCallback(ReverseGeoCodeResult reverseGeoCodeResult);
    }
}
