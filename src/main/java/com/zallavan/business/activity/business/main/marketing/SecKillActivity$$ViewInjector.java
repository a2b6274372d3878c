/*
 * Connects a SecKillActivity to its layout. inject finds each required view by id in the source,
 * casts it and stores it in the matching field. It also attaches listeners that send clicks on
 * four other views to the activity's single onClick. reset later clears the stored view fields.
 * inject needs the layout to exist already, since every lookup is required and the finder rejects
 * a missing id using the description string passed with it.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class SecKillActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.marketing.SecKillActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.lv_seckill, "field 'lv_seckill'");
    target.lv_seckill = finder.castView(view, R.id.lv_seckill, "field 'lv_seckill'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    // The four click targets are not kept in fields. Each gets its own DebouncingOnClickListener
    // that forwards the tapped view, so onClick tells them apart by view id and rapid repeat taps
    // are dropped.
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_instruction, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the four field references are cleared here; listeners already set on the click views stay
   * attached to those views.
   */
  @Override public void reset(T target) {
    target.refresh = null;
    target.lv_seckill = null;
    target.et_name = null;
    target.emptyView = null;
  }
}
