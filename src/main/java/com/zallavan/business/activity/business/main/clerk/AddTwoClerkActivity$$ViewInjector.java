/*
 * Wires AddTwoClerkActivity's views and click handlers after its layout is inflated, and clears
 * them again. inject looks up each view by resource id in source through the finder, casts it to
 * the target field's type and stores it, so every listed id must exist in the layout or the lookup
 * fails with the quoted description. Three views also get debounced click listeners: the layout
 * that opens the first-level clerk picker calls onClick, while the protocol text and the register
 * button both call OnClick, which tells them apart by view id. reset later nulls the eight fields.
 */
package com.zallavan.business.activity.business.main.clerk;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

/**
 * The type parameter lets the same injector serve AddTwoClerkActivity or any subclass of it.
 */
public class AddTwoClerkActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.clerk.AddTwoClerkActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_chose_name, "field 'mOneClerkName'");
    target.mOneClerkName = finder.castView(view, R.id.tv_chose_name, "field 'mOneClerkName'");
    view = finder.findRequiredView(source, R.id.btn_getcode, "field 'mGetCode'");
    target.mGetCode = finder.castView(view, R.id.btn_getcode, "field 'mGetCode'");
    view = finder.findRequiredView(source, R.id.iv_choose, "field 'mProtocolRadio'");
    target.mProtocolRadio = finder.castView(view, R.id.iv_choose, "field 'mProtocolRadio'");
    view = finder.findRequiredView(source, R.id.clerk_name_et, "field 'mClerkName'");
    target.mClerkName = finder.castView(view, R.id.clerk_name_et, "field 'mClerkName'");
    view = finder.findRequiredView(source, R.id.psw_et, "field 'mPassWorld'");
    target.mPassWorld = finder.castView(view, R.id.psw_et, "field 'mPassWorld'");
    view = finder.findRequiredView(source, R.id.phone_et, "field 'mPhoneEt'");
    target.mPhoneEt = finder.castView(view, R.id.phone_et, "field 'mPhoneEt'");
    view = finder.findRequiredView(source, R.id.tv_getcode, "field 'mGetCodeTv'");
    target.mGetCodeTv = finder.castView(view, R.id.tv_getcode, "field 'mGetCodeTv'");
    // This view is both stored in a field and given a listener, so the description names both uses
    // for the error message.
    view = finder.findRequiredView(source, R.id.ll_chose_one, "field 'mChoseLayout' and method 'onClick'");
    target.mChoseLayout = finder.castView(view, R.id.ll_chose_one, "field 'mChoseLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Only a listener is attached here; no field holds this view.
    view = finder.findRequiredView(source, R.id.protocol_tv, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.register_two_btn, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
  }

  /**
   * Only the fields are nulled; the listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.mOneClerkName = null;
    target.mGetCode = null;
    target.mProtocolRadio = null;
    target.mClerkName = null;
    target.mPassWorld = null;
    target.mPhoneEt = null;
    target.mGetCodeTv = null;
    target.mChoseLayout = null;
  }
}
