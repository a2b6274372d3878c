/*
 * Binds the scan-to-join screen's layout, title and image fields by id. findRequiredView fails the
 * binding if any of them is missing from the layout.
 */
package com.zallavan.business.activity.business.main.clerk;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallavan.business.R;

/**
 * Typed on the activity so that its package-private fields can be assigned directly.
 */
public class ScanQrJoinActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.clerk.ScanQrJoinActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.choice_one_clerk, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.choice_one_clerk, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.scan_join_shopname, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.scan_join_shopname, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.iv_qrcode, "field 'mImage'");
  }

  /**
   * Only clears the three fields, since inject attached nothing else.
   */
  @Override public void reset(T target) {
    target.mLayout = null;
    target.mTitle = null;
    target.mImage = null;
  }
}
