/*
 * Binds AccountActivity's views by id into its fields, and routes taps on the get-code text and
 * the OK button to target.onClick. Each lookup is required, so a layout missing any of the ten ids
 * fails at inject time. Each cast fails if the view's type differs from its field's type. reset
 * clears the same ten fields, so the activity drops its references when unbound.
 */
package com.zallavan.business.activity.business.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class AccountActivity$$ViewInjector<T extends com.zallavan.business.activity.business.auth.AccountActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_title, "field 'mActivityTitle'");
    target.mActivityTitle = (TextView) finder.castView(view, R.id.activity_title, "field 'mActivityTitle'");
    view = finder.findRequiredView(source, R.id.phone_number, "field 'phoneNumber'");
    target.phoneNumber = (EditText) finder.castView(view, R.id.phone_number, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = (EditText) finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.code_et, "field 'codeEt'");
    target.codeEt = (EditText) finder.castView(view, R.id.code_et, "field 'codeEt'");
    // The description names both a field and a method because this view is bound to a field and
    // also gets a click listener.
    view = finder.findRequiredView(source, R.id.get_code_tv, "field 'mGetCodeText' and method 'onClick'");
    target.mGetCodeText = (TextView) finder.castView(view, R.id.get_code_tv, "field 'mGetCodeText'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled. target is final so the anonymous listener can capture it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Wired the same way as get_code_tv; onClick tells the two buttons apart by view id.
    view = finder.findRequiredView(source, R.id.ok_btn, "field 'mOkBtn' and method 'onClick'");
    target.mOkBtn = (Button) finder.castView(view, R.id.ok_btn, "field 'mOkBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.protocol_radio, "field 'mProtocolRadio'");
    target.mProtocolRadio = (ImageView) finder.castView(view, R.id.protocol_radio, "field 'mProtocolRadio'");
    view = finder.findRequiredView(source, R.id.protocol_layout, "field 'mProtocolLayout'");
    target.mProtocolLayout = (LinearLayout) finder.castView(view, R.id.protocol_layout, "field 'mProtocolLayout'");
    view = finder.findRequiredView(source, R.id.ll_recommend, "field 'mRecommend'");
    target.mRecommend = (LinearLayout) finder.castView(view, R.id.ll_recommend, "field 'mRecommend'");
    view = finder.findRequiredView(source, R.id.recommender, "field 'mRecommendTv'");
    target.mRecommendTv = (EditText) finder.castView(view, R.id.recommender, "field 'mRecommendTv'");
  }

  /**
   * Nulls exactly the fields set in inject, in the same order.
   */
  @Override public void reset(T target) {
    target.mActivityTitle = null;
    target.phoneNumber = null;
    target.password = null;
    target.codeEt = null;
    target.mGetCodeText = null;
    target.mOkBtn = null;
    target.mProtocolRadio = null;
    target.mProtocolLayout = null;
    target.mRecommend = null;
    target.mRecommendTv = null;
  }
}
