/*
 * Stand-in for the Baidu map SDK's BaiduMap: the state of one MapView (status, overlays, the
 * device's own position, switches and the click listener). It maps screen points to LatLng with a
 * flat projection around the status target, and hands taps to the click listener.
 */
package com.baidu.mapapi.map;

import com.baidu.location.LocationSetting;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<Overlay> overlays = new ArrayList<>();
    /**
     * Until a status is set, the map shows the run's location setting at zoom 12.
     */
    MapStatus status = new MapStatus(new LatLng(LocationSetting.latitude(), LocationSetting.longitude()), 12.0f);
    boolean myLocationEnabled;
    MyLocationConfiguration myLocationConfiguration;
    MyLocationData myLocationData;
    private OnMapClickListener onMapClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The stand-in map shows no points of interest.
     */
    public void showMapPoi(boolean show) {
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    /**
     * Spelled as in the SDK.
     */
    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidate();
    }

    /**
     * The new status applies at once; the stand-in does not animate.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        status = update.status;
        view.invalidate();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        view.invalidate();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /**
     * Screen pixels per degree at the current zoom (256-pixel world tile at zoom 0).
     */
    double pixelsPerDegree() {
        return 256 * Math.pow(2, status.zoom) / 360;
    }

    float screenX(LatLng point, int width) {
        return (float) (width / 2.0 + (point.longitude - status.target.longitude) * pixelsPerDegree());
    }

    float screenY(LatLng point, int height) {
        return (float) (height / 2.0 - (point.latitude - status.target.latitude) * pixelsPerDegree());
    }

    LatLng fromScreen(float x, float y, int width, int height) {
        double ppd = pixelsPerDegree();
        return new LatLng(status.target.latitude - (y - height / 2.0) / ppd,
                status.target.longitude + (x - width / 2.0) / ppd);
    }

    void tap(float x, float y, int width, int height) {
        onMapClickListener.onMapClick(fromScreen(x, y, width, height));
    }

    public interface OnMapClickListener {

        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }
}
