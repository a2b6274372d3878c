/*
 * Binds BecOneClerkActivity's eight view fields by resource id through the finder, failing if any
 * id is absent or of the wrong type, and nulls them in reset. Only the protocol text gets a
 * debounced click listener, which calls OnClick; no other view gets a listener here.
 */
package com.zallavan.business.activity.business.main.clerk;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

/**
 * Generic over the activity type so the same injector also binds subclasses.
 */
public class BecOneClerkActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.clerk.BecOneClerkActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_et, "field 'mPhoneEt'");
    target.mPhoneEt = finder.castView(view, R.id.phone_et, "field 'mPhoneEt'");
    view = finder.findRequiredView(source, R.id.btn_getcode, "field 'mGetCode'");
    target.mGetCode = finder.castView(view, R.id.btn_getcode, "field 'mGetCode'");
    view = finder.findRequiredView(source, R.id.iv_choose, "field 'mProtocolRadio'");
    target.mProtocolRadio = finder.castView(view, R.id.iv_choose, "field 'mProtocolRadio'");
    view = finder.findRequiredView(source, R.id.clerk_name_et, "field 'mClerkName'");
    target.mClerkName = finder.castView(view, R.id.clerk_name_et, "field 'mClerkName'");
    view = finder.findRequiredView(source, R.id.psw_et, "field 'mPassWorld'");
    target.mPassWorld = finder.castView(view, R.id.psw_et, "field 'mPassWorld'");
    view = finder.findRequiredView(source, R.id.percentage_et, "field 'mPercentage'");
    target.mPercentage = finder.castView(view, R.id.percentage_et, "field 'mPercentage'");
    view = finder.findRequiredView(source, R.id.discout_et, "field 'mDiscount'");
    target.mDiscount = finder.castView(view, R.id.discout_et, "field 'mDiscount'");
    view = finder.findRequiredView(source, R.id.tv_getcode, "field 'mGetCodeTv'");
    target.mGetCodeTv = finder.castView(view, R.id.tv_getcode, "field 'mGetCodeTv'");
    // The view is looked up only to attach the listener; the description text appears in the error
    // if the id is absent.
    view = finder.findRequiredView(source, R.id.protocol_tv, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
  }

  /**
   * Listeners stay attached; only the field references are dropped.
   */
  @Override public void reset(T target) {
    target.mPhoneEt = null;
    target.mGetCode = null;
    target.mProtocolRadio = null;
    target.mClerkName = null;
    target.mPassWorld = null;
    target.mPercentage = null;
    target.mDiscount = null;
    target.mGetCodeTv = null;
  }
}
