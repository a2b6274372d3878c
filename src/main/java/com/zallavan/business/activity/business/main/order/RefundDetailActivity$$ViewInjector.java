/*
 * Binds sixteen views from the refund detail layout into the fields of a RefundDetailActivity, and
 * sends clicks on its three image views to the activity's onClick. inject looks up each view by
 * resource id in the given source, casts it to the field's declared type and stores it. reset
 * clears those same fields. Every field assigned in inject is nulled in reset, so both lists must
 * change together when a field is added or removed.
 */
package com.zallavan.business.activity.business.main.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class RefundDetailActivity$$ViewInjector<T extends RefundDetailActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for every lookup, and each castView reads the value just assigned
    // to it, so each lookup and its cast must stay next to each other.
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is missing from the
    // source, so every one of these ids must exist in the layout.
    view = (View) finder.findRequiredView(source, R.id.refund_address, "field 'mRefundAddress'");
    // castView returns the view typed as the receiving field, so mRefundAddress gets a TextView
    // and mImageLayout a LinearLayout; a layout view of a different type makes the cast fail.
    target.mRefundAddress = finder.castView(view, R.id.refund_address, "field 'mRefundAddress'");
    view = (View) finder.findRequiredView(source, R.id.refund_address_info, "field 'mRefundAddressInfo'");
    target.mRefundAddressInfo = finder.castView(view, R.id.refund_address_info, "field 'mRefundAddressInfo'");
    view = (View) finder.findRequiredView(source, R.id.result, "field 'mResult'");
    target.mResult = finder.castView(view, R.id.result, "field 'mResult'");
    view = (View) finder.findRequiredView(source, R.id.refund_money, "field 'mRefundMoney'");
    target.mRefundMoney = finder.castView(view, R.id.refund_money, "field 'mRefundMoney'");
    view = (View) finder.findRequiredView(source, R.id.refund_time, "field 'mRefundTime'");
    target.mRefundTime = finder.castView(view, R.id.refund_time, "field 'mRefundTime'");
    view = (View) finder.findRequiredView(source, R.id.refund_result, "field 'mRefundResult'");
    target.mRefundResult = finder.castView(view, R.id.refund_result, "field 'mRefundResult'");
    view = (View) finder.findRequiredView(source, R.id.refund_reason, "field 'mRefundReason'");
    target.mRefundReason = finder.castView(view, R.id.refund_reason, "field 'mRefundReason'");
    view = (View) finder.findRequiredView(source, R.id.refund_explain, "field 'mRefundExplain'");
    target.mRefundExplain = finder.castView(view, R.id.refund_explain, "field 'mRefundExplain'");
    view = (View) finder.findRequiredView(source, R.id.refund_number, "field 'mRefundNumber'");
    target.mRefundNumber = finder.castView(view, R.id.refund_number, "field 'mRefundNumber'");
    view = (View) finder.findRequiredView(source, R.id.apply_time, "field 'mApplyTime'");
    target.mApplyTime = finder.castView(view, R.id.apply_time, "field 'mApplyTime'");
    view = (View) finder.findRequiredView(source, R.id.status_image, "field 'statusImage'");
    target.statusImage = finder.castView(view, R.id.status_image, "field 'statusImage'");
    view = (View) finder.findRequiredView(source, R.id.refuse_reason, "field 'mRefuseReason'");
    target.mRefuseReason = finder.castView(view, R.id.refuse_reason, "field 'mRefuseReason'");
    view = (View) finder.findRequiredView(source, R.id.image_layout, "field 'mImageLayout'");
    target.mImageLayout = finder.castView(view, R.id.image_layout, "field 'mImageLayout'");
    // The description names both the field and onClick because this one view feeds both; the
    // listener below goes on the same view object that was just cast into mImageOne.
    view = (View) finder.findRequiredView(source, R.id.image_one, "field 'mImageOne' and method 'onClick'");
    target.mImageOne = finder.castView(view, R.id.image_one, "field 'mImageOne'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // then forwards the click to target.onClick, which tells the three images apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.image_two, "field 'mImageTwo' and method 'onClick'");
    target.mImageTwo = finder.castView(view, R.id.image_two, "field 'mImageTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.image_three, "field 'mImageThree' and method 'onClick'");
    target.mImageThree = finder.castView(view, R.id.image_three, "field 'mImageThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void reset(T target) {
    target.mRefundAddress = null;
    target.mRefundAddressInfo = null;
    target.mResult = null;
    target.mRefundMoney = null;
    target.mRefundTime = null;
    target.mRefundResult = null;
    target.mRefundReason = null;
    target.mRefundExplain = null;
    target.mRefundNumber = null;
    target.mApplyTime = null;
    target.statusImage = null;
    target.mRefuseReason = null;
    target.mImageLayout = null;
    target.mImageOne = null;
    target.mImageTwo = null;
    target.mImageThree = null;
  }
}
