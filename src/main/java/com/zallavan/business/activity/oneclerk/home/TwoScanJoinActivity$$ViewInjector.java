/*
 * Binds TwoScanJoinActivity's QR image view by id. It also routes clicks on the manual-add button
 * to the activity's OnClick through a debouncing listener, which drops rapid repeat clicks.
 */
package com.zallavan.business.activity.oneclerk.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class TwoScanJoinActivity$$ViewInjector<T extends TwoScanJoinActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qr_code_oneclerk, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.qr_code_oneclerk, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.by_hand_btn, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Only the image field is cleared; the button listener is not a field and stays on the view.
   */
  @Override public void reset(T target) {
    target.mImageView = null;
  }
}
