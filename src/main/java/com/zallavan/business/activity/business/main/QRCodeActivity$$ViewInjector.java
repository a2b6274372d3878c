/*
 * Binds a QRCodeActivity to its layout: it looks up the title and QR code views by id and stores
 * them in the target's fields. It also routes taps on the download and share icons to the target's
 * click method through debouncing listeners. reset() clears only the two view fields.
 */
package com.zallavan.business.activity.business.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class QRCodeActivity$$ViewInjector<T extends QRCodeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so the layout must
    // contain every id bound here.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.qr_code, "field 'qrCode'");
    target.qrCode = finder.castView(view, R.id.qr_code, "field 'qrCode'");
    view = finder.findRequiredView(source, R.id.iv_download, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_share, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.title = null;
    target.qrCode = null;
  }
}
