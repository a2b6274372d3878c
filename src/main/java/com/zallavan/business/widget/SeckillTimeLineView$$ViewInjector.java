/*
 * Binds SeckillTimeLineView's mTimeLayout from a source view by id and casts it to LinearLayout,
 * naming the field in any failure message. reset sets the field back to null.
 */
package com.zallavan.business.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zallavan.business.R;

public class SeckillTimeLineView$$ViewInjector<T extends SeckillTimeLineView>
    implements ButterKnife.Injector<T> {

  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View)finder.findRequiredView(source, R.id.time_layout, "field 'mTimeLayout'");
    target.mTimeLayout = (LinearLayout)finder.castView(view, R.id.time_layout, "field 'mTimeLayout'");
  }

  public void reset(T target) {
    target.mTimeLayout = null;
  }
}
