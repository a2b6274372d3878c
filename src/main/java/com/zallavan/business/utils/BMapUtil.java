/*
 * Lazily created singleton wrapping a Baidu LocationClient. startLocation configures a
 * high-accuracy, bd09ll, GPS-enabled client that also asks for the address and location
 * description, registers this object as listener and starts it. Each result in onReceiveLocation
 * updates the cached coordinates and address fields that the getters expose, then tells the stored
 * CallBack whether the fix succeeded. hasLocation checks the coordinates against the -1 sentinel.
 */
package com.zallavan.business.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.library.utils.CheckUtil;

/**
 * 百度地图定位工具类
 */
public class BMapUtil implements BDLocationListener {

    private LocationClient mLocationClient;
    private static BMapUtil instance;
    /**
     * -1 means no fix: both start at -1 and are reset to -1 after a failed fix.
     */
    private double geoLat = -1;
    private double geoLng = -1;

    /**
     * The address fields are written only on a successful fix, so after a failure they still hold
     * the previous fix's values.
     */
    private String city;
    private String address;
    private String district;
    private String locationDescribe;
    private String province;
    private String street;
    private String streetNumber;
    private float radius;

    private LocationClientOption.LocationMode locationMode = LocationClientOption.LocationMode.Hight_Accuracy;
    ///bd09ll：百度经纬度坐标
    private String coorType = "bd09ll";
    private CallBack callback;

    public static BMapUtil getInstance() {
        if (instance == null) {
            instance = new BMapUtil();
        }
        return instance;
    }

    /**
     * Each call first stops any earlier client, then builds a new one and replaces the stored
     * callback.
     */
    public void startLocation(Context ctx, CallBack callback) {
        stopLocation();
        this.callback = callback;
        mLocationClient = new LocationClient(ctx);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(locationMode);
        option.setCoorType(coorType);

        option.setIsNeedAddress(true);
        option.setOpenGps(true);//设置是否使用gps
        option.setIgnoreKillProcess(false);//设置是否在stop的时候杀死定位进程
        option.setIsNeedLocationDescribe(true);//设置是否需要地址描述
        mLocationClient.setLocOption(option);
        // The listener is registered before start so that every result reaches onReceiveLocation.
        mLocationClient.registerLocationListener(this);
        mLocationClient.start();
    }

    /**
     * Does nothing when no client exists. Otherwise it stops the client, detaches this listener
     * and drops the reference, so the next startLocation builds a new client.
     */
    public void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(this);
            mLocationClient = null;
        }
    }

    public double getGeoLat() {
        return geoLat;
    }

    public double getGeoLng() {
        return geoLng;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getDistrict() {
        return district;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public String getProvince() {
        return province;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public float getRadius() {
        return radius;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null location is ignored: no field changes and the callback is not invoked.
        if (location != null) {
            // A latitude that CheckUtil.checkEquels matches to the literal 4.9E-324 counts as a
            // failed fix.
            if (CheckUtil.checkEquels(location.getLatitude(), "4.9E-324")) {
                geoLat = -1;
                geoLng = -1;
                if(callback != null){
                    callback.callBack(false);
                }
            } else {
                geoLat = location.getLatitude();
                geoLng = location.getLongitude();
                city = location.getCity();
                address = location.getAddrStr();
                district = location.getDistrict();
                locationDescribe = location.getLocationDescribe();
                province = location.getProvince();
                radius = location.getRadius();
                street = location.getStreet();
                streetNumber = location.getStreetNumber();
                // The callback runs after every field is set, so it can read the new values
                // through the getters.
                if(callback != null){
                    callback.callBack(true);
                }
            }
        }
    }

    /**
     * 是否定位成功
     *
     * @return true：定位成功，false：定位失败
     */
    public boolean hasLocation() {
        // True only when both coordinates differ from the -1 sentinel.
        return geoLat != -1 && geoLng != -1;
    }

    /**
     * Receives only a success flag; location details are read through the BMapUtil getters.
     */
    public interface CallBack {
        /**
         * 返回定位结果
         *
         * @param isSuccess true:定位成功;false:定位失败
         */
        void callBack(boolean isSuccess);
    }
}
