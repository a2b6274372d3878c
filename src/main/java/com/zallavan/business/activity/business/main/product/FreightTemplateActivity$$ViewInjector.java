/*
 * Binds the list, empty-state and refresh views of the product-package FreightTemplateActivity to
 * its fields and forwards clicks on the add-template view to its OnClick method.
 */
package com.zallavan.business.activity.business.main.product;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class FreightTemplateActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.product.FreightTemplateActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    // emptyView and refresh are cast to whatever types the activity declares, so changing those
    // field types needs matching views in the layout or castView fails at injection.
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.add_freight_module, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  /**
   * Nulls the three view fields; the listener on the add view is left in place.
   */
  @Override public void reset(T target) {
    target.recyclerView = null;
    target.emptyView = null;
    target.refresh = null;
  }
}
