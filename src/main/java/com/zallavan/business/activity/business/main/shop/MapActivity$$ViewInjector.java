/*
 * Binds MapActivity's views by resource id. inject looks up the map view and the address text
 * view, casts them into the activity's fields, and wires the action view to a debounced onClick.
 * reset clears both fields. Every lookup is required, so a layout missing any of these ids fails
 * during inject.
 */
package com.zallavan.business.activity.business.main.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.zallavan.business.R;

public class MapActivity$$ViewInjector<T extends MapActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.address, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.address, "field 'addressTv'");
    // The action view gets a click listener, but no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.action, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view
      ) {
        target.onClick();
      }
    });
  }

  @Override public void reset(T target) {
    target.mMapView = null;
    target.addressTv = null;
  }
}
