/*
 * Lets the user pick a location on a Baidu map and hands it back to the calling screen as a
 * result. init sets up the map and a tap listener, then either asks for permissions or starts a
 * one-shot device fix. A successful fix, or a map tap followed by reverse geocoding, overwrites
 * the shared province, city, district, street and coordinate fields. The action view packs
 * whatever those fields hold at that moment into an Intent for finishResult. The map view's
 * lifecycle is forwarded from onPause, onResume and onDestroy, and onDestroy also stops any
 * pending search and location.
 */
package com.zallavan.business.activity.business.main.shop;

import android.Manifest.permission;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.zallavan.business.R;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.utils.BMapUtil;
import com.zallavan.business.utils.BSearchUtil;
import com.library.utils.StringUtil;

public class MapActivity extends BaseActivity {
    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to the
     * permission prompt raised in init.
     */
    private static final int REQUEST_PERMISSIONS_LOCATION = 101;

    @InjectView(R.id.mapView)
    MapView mMapView;
    @InjectView(R.id.address)
    TextView addressTv;

    private BaiduMap mBaiduMap;
    private UiSettings mUiSettings;
    /**
     * Cleared by the first successful fix, so the camera animates to the device position at most
     * once per activity instance.
     */
    private boolean isFirstLoc = true;
    /**
     * The single tap marker, kept so addMarker can remove the old one first and leave at most one
     * on the map.
     */
    private Marker marker = null;

    /**
     * Last chosen address parts and coordinates, written by a device fix or by the reverse geocode
     * of a tap, and read by onClick. If neither has succeeded before the button is pressed, the
     * strings stay null and lat/lng stay 0.0.
     */
    private String locProvince;
    private String locCity;
    private String locDistrict;
    private String locStreet;
    private double lat;
    private double lng;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bss_map;
    }

    @Override
    protected void init() {
        // The map has to be fetched from the injected view first, because all later setup and both
        // location callbacks go through mBaiduMap.
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //开启手势
        mUiSettings = mBaiduMap.getUiSettings();
        mUiSettings.setZoomGesturesEnabled(true);
        mUiSettings.setScrollGesturesEnabled(true);
        mUiSettings.setRotateGesturesEnabled(true);
        mUiSettings.setOverlookingGesturesEnabled(true);
        mUiSettings.setCompassEnabled(true);
        // POI
        mBaiduMap.showMapPoi(true);
        // The null argument keeps the default location icon. Centring on the user is done
        // explicitly in the first-fix branch rather than by this configuration.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null));
        // 设置地图点击事件
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap moves the marker at once, but starts an asynchronous reverse geocode. The
                // address text and the fields change only when reverseCallback arrives.
                addMarker(latLng);
                locationSearch(latLng);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // POI taps are not consumed here, and no marker or search is started for them.
                return false;
            }
        });

        // Location starts right away only when all four permissions are already held. If any one
        // is missing, all four are requested and the fix waits for onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    permission.ACCESS_COARSE_LOCATION,
                    permission.ACCESS_FINE_LOCATION,
                    permission.READ_EXTERNAL_STORAGE,
                    permission.READ_PHONE_STATE
            }, REQUEST_PERMISSIONS_LOCATION);
        } else {
            // One-shot fix: the callback stops location as its first step, so only one result is
            // used.
            BMapUtil.getInstance().startLocation(context, new BMapUtil.CallBack() {
                @Override
                public void callBack(boolean isSuccess) {
                    BMapUtil.getInstance().stopLocation();
                    if (isSuccess) {
                        addressTv.setText(StringUtil.toString(BMapUtil.getInstance().getAddress()));

                        locProvince = StringUtil.toString(BMapUtil.getInstance().getProvince());
                        locCity = StringUtil.toString(BMapUtil.getInstance().getCity());
                        locDistrict = StringUtil.toString(BMapUtil.getInstance().getDistrict());
                        // Street and street number are joined with no separator before conversion,
                        // so "Main Rd" and "12" give "Main Rd12".
                        locStreet = StringUtil.toString(BMapUtil.getInstance().getStreet() + BMapUtil.getInstance().getStreetNumber());
                        lat = BMapUtil.getInstance().getGeoLat();
                        lng = BMapUtil.getInstance().getGeoLng();

                        // 构造定位数据
                        MyLocationData locData = new MyLocationData.Builder()
                                .accuracy(BMapUtil.getInstance().getRadius())
                                // 此处设置开发者获取到的方向信息，顺时针0-360
                                .direction(100).latitude(BMapUtil.getInstance().getGeoLat())
                                .longitude(BMapUtil.getInstance().getGeoLng()).build();
                        // 设置定位数据
                        mBaiduMap.setMyLocationData(locData);

                        if (isFirstLoc) {
                            isFirstLoc = false;
                            LatLng ll = new LatLng(BMapUtil.getInstance().getGeoLat(),
                                    BMapUtil.getInstance().getGeoLng());
                            MapStatus.Builder builder = new MapStatus.Builder();
                            builder.target(ll).zoom(18.0f);
                            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                        }
                    } else {
                        // On failure the fields keep their earlier values, so a previous tap
                        // selection is still what onClick returns.
                        showMessage("定位失败");
                    }
                }
            });
        }
    }

    /**
     * Replaces the marker instead of stacking a new one. The cast relies on addOverlay with
     * MarkerOptions returning a Marker.
     */
    private void addMarker(LatLng latLng) {
        if (marker != null) {
            marker.remove();
        }
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        OverlayOptions option = new MarkerOptions().position(latLng).icon(bitmap);
        marker = (Marker) (mBaiduMap.addOverlay(option));
    }

    /**
     * The coordinates stored are the tapped point captured by the final parameter, not a position
     * from the result, so the returned lat/lng always match the marker.
     */
    private void locationSearch(final LatLng latLng) {
        BSearchUtil.getInstance().startSearch(latLng, new BSearchUtil.Callback() {
            @Override
            public void reverseCallback(ReverseGeoCodeResult reverseGeoCodeResult) {
                addressTv.setText(reverseGeoCodeResult.getAddress());

                locProvince = StringUtil.toString(reverseGeoCodeResult.getAddressDetail().province);
                locCity = StringUtil.toString(reverseGeoCodeResult.getAddressDetail().city);
                locDistrict = StringUtil.toString(reverseGeoCodeResult.getAddressDetail().district);
                // As with the device fix, street and number are joined with no separator.
                locStreet = StringUtil.toString(reverseGeoCodeResult.getAddressDetail().street + reverseGeoCodeResult.getAddressDetail().streetNumber);
                lat = latLng.latitude;
                lng = latLng.longitude;
            }

            // Forward geocoding results are not used by this screen, so this callback is left
            // empty.
            @Override
            public void callback(GeoCodeResult geoCodeResult) {
            }
        });
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Search and location are stopped before the map view is destroyed, because their
        // callbacks write to mBaiduMap and addressTv.
        BSearchUtil.getInstance().stopSearch();
        BMapUtil.getInstance().stopLocation();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.action)
    public void onClick() {
        // These extra keys are what the caller reads from the result. lat and lng go in as
        // doubles, and the strings may be null if no location was ever chosen.
        Intent intent = new Intent();
        intent.putExtra("locProvince", locProvince);
        intent.putExtra("locCity", locCity);
        intent.putExtra("locDistrict", locDistrict);
        intent.putExtra("locStreet", locStreet);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        finishResult(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request code from init is handled here; any other code is passed to super.
        switch (requestCode) {
            case REQUEST_PERMISSIONS_LOCATION:
                // Only grantResults[0] is checked, which is ACCESS_COARSE_LOCATION in the array
                // requested by init. The other three results do not decide whether location
                // starts.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //定位
                    BMapUtil.getInstance().startLocation(context, new BMapUtil.CallBack() {
                        @Override
                        public void callBack(boolean isSuccess) {
                            BMapUtil.getInstance().stopLocation();
                            if (isSuccess) {
                                addressTv.setText(StringUtil.toString(BMapUtil.getInstance().getAddress()));

                                locProvince = StringUtil.toString(BMapUtil.getInstance().getProvince());
                                locCity = StringUtil.toString(BMapUtil.getInstance().getCity());
                                locDistrict = StringUtil.toString(BMapUtil.getInstance().getDistrict());
                                locStreet = StringUtil.toString(BMapUtil.getInstance().getStreet() + BMapUtil.getInstance().getStreetNumber());
                                lat = BMapUtil.getInstance().getGeoLat();
                                lng = BMapUtil.getInstance().getGeoLng();

                                // 构造定位数据
                                MyLocationData locData = new MyLocationData.Builder()
                                        .accuracy(BMapUtil.getInstance().getRadius())
                                        // 此处设置开发者获取到的方向信息，顺时针0-360
                                        .direction(100).latitude(BMapUtil.getInstance().getGeoLat())
                                        .longitude(BMapUtil.getInstance().getGeoLng()).build();
                                // 设置定位数据
                                mBaiduMap.setMyLocationData(locData);

                                if (isFirstLoc) {
                                    isFirstLoc = false;
                                    LatLng ll = new LatLng(BMapUtil.getInstance().getGeoLat(),
                                            BMapUtil.getInstance().getGeoLng());
                                    MapStatus.Builder builder = new MapStatus.Builder();
                                    builder.target(ll).zoom(18.0f);
                                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                                }
                            } else {
                                showMessage("定位失败");
                            }
                        }
                    });
                } else {
                    //权限被拒绝
                    showMessage("权限被拒绝");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
