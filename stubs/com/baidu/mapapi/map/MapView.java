/*
 * Stand-in for the Baidu map SDK's MapView: a plain View with no map tiles. It draws a blank map
 * with the markers of its BaiduMap and the device's own position, and a tap (a touch or
 * performClick(), which taps the centre) goes to the map's click listener as the LatLng under it.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;
    /**
     * Where the next performClick taps; NaN means the centre.
     */
    private float tapX = Float.NaN;
    private float tapY = Float.NaN;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Nothing renders in the background here, so there is nothing to pause, resume or release.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    tapX = event.getX();
                    tapY = event.getY();
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        float x = Float.isNaN(tapX) ? getWidth() / 2f : tapX;
        float y = Float.isNaN(tapY) ? getHeight() / 2f : tapY;
        tapX = Float.NaN;
        tapY = Float.NaN;
        map.tap(x, y, getWidth(), getHeight());
        return handled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                Drawable icon = ContextCompat.getDrawable(getContext(), marker.icon.resourceId);
                int x = (int) map.screenX(marker.position, width);
                int y = (int) map.screenY(marker.position, height);
                int w = icon.getIntrinsicWidth();
                int h = icon.getIntrinsicHeight();
                // The icon stands on its point, as the SDK anchors markers at the bottom centre.
                icon.setBounds(x - w / 2, y - h, x + w / 2, y);
                icon.draw(canvas);
            }
        }
        MyLocationData data = map.myLocationData;
        if (map.myLocationEnabled && data != null) {
            LatLng here = new LatLng(data.latitude, data.longitude);
            float x = map.screenX(here, width);
            float y = map.screenY(here, height);
            float density = getResources().getDisplayMetrics().density;
            // Accuracy is in metres; about 111 320 m to a degree of latitude.
            float accuracy = (float) (data.accuracy / 111320.0 * map.pixelsPerDegree());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.argb(0x40, 0x1E, 0x90, 0xFF));
            canvas.drawCircle(x, y, accuracy, paint);
            paint.setColor(Color.rgb(0x1E, 0x90, 0xFF));
            canvas.drawCircle(x, y, 6 * density, paint);
            if (map.myLocationConfiguration.enableDirection) {
                double angle = Math.toRadians(data.direction);
                paint.setStrokeWidth(2 * density);
                canvas.drawLine(x, y, (float) (x + 14 * density * Math.sin(angle)),
                        (float) (y - 14 * density * Math.cos(angle)), paint);
            }
        }
    }
}
