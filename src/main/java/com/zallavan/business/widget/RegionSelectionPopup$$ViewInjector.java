/*
 * Binds RegionSelectionPopup's four view fields from a source view. Each findRequiredView call
 * looks the view up by id, and castView converts it to the field's type; the quoted field name
 * appears in any failure message. reset sets the same four fields back to null.
 */
package com.zallavan.business.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallavan.business.R;

public class RegionSelectionPopup$$ViewInjector<T extends RegionSelectionPopup>
    implements ButterKnife.Injector<T> {

  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View)finder.findRequiredView(source, R.id.region_select_view, "field 'mRegionSelectView'");
    target.mRegionSelectView = (RegionSelectView)finder.castView(view, R.id.region_select_view, "field 'mRegionSelectView'");
    view = (View)finder.findRequiredView(source, R.id.current_city, "field 'mCurrentCity'");
    target.mCurrentCity = (TextView)finder.castView(view, R.id.current_city, "field 'mCurrentCity'");
    view = (View)finder.findRequiredView(source, R.id.more_city_btn, "field 'mMoreCityBtn'");
    target.mMoreCityBtn = (TextView)finder.castView(view, R.id.more_city_btn, "field 'mMoreCityBtn'");
    view = (View)finder.findRequiredView(source, R.id.close, "field 'mClose'");
    // mClose is declared as a plain View, so no cast step is needed.
    target.mClose = view;
  }

  public void reset(T target) {
    target.mRegionSelectView = null;
    target.mCurrentCity = null;
    target.mMoreCityBtn = null;
    target.mClose = null;
  }
}
