/*
 * Stand-in for the Baidu search SDK's GeoCoder: there is no map server here, so every point lies
 * at the address of the run's LocationSetting. Answers reach the listener on the main thread after
 * the current work, and none after destroy().
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.LocationSetting;

public class GeoCoder {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void geocode(GeoCodeOption option) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetGeoCodeResult(new GeoCodeResult());
            }
        });
    }

    public void reverseGeoCode(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
        detail.province = LocationSetting.province();
        detail.city = LocationSetting.city();
        detail.district = LocationSetting.district();
        detail.street = LocationSetting.street();
        detail.streetNumber = LocationSetting.streetNumber();
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(LocationSetting.address(), detail);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
