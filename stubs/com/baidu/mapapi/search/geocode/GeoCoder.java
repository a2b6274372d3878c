/*
 * Stand-in for the Baidu search SDK's GeoCoder: there is no map server here, so every point lies
 * at the address of the run's LocationSetting and every address at its coordinates. Answers reach
 * the listener on the main thread after the current work, and none after destroy().
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.LocationSetting;
import com.baidu.mapapi.model.LatLng;

public class GeoCoder {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (destroyed) {
            return false;
        }
        final GeoCodeResult result = new GeoCodeResult(option.address,
                new LatLng(LocationSetting.latitude(), LocationSetting.longitude()));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed) {
            return false;
        }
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
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
