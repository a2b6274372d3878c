/*
 * Binds MainBusinessFragment's view fields and click handlers to the inflated layout. inject looks
 * up each required view by resource id and casts it into one of six target fields where the
 * fragment has one. It also attaches a debouncing listener that forwards every click to the single
 * target.onClick, which then switches on the view id. reset clears only the six field references
 * and leaves the click listeners on the views.
 */
package com.zallavan.business.activity.business.main;

import android.view.View;

import butterknife.ButterKnife;

import com.zallavan.business.R;

/**
 * Implements ButterKnife's Injector contract for any MainBusinessFragment subtype, so the library
 * can bind and unbind the fragment through one interface.
 */
public class MainBusinessFragment$$ViewInjector<T extends com.zallavan.business.activity.business.main.MainBusinessFragment>
    implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView throws, naming the field or method in its message, if the id is absent
   * from source. A layout missing any of the thirteen ids therefore fails here rather than with a
   * later null.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = (android.widget.TextView) finder.castView(view, R.id.title, "field 'title'");
    // DebouncingOnClickListener drops clicks that arrive right after a previous one, so a quick
    // double tap opens at most one screen. doClick then hands the view to onClick unchanged.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onClick'");
    target.ivSwitch = (android.widget.ImageView) finder.castView(view, R.id.iv_switch, "field 'ivSwitch'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // These three layouts get fields only and no listener, because the fragment just toggles their
    // visibility per account type.
    view = (View) finder.findRequiredView(source, R.id.ll_shop_market, "field 'mSMLayout'");
    target.mSMLayout = (android.widget.LinearLayout) finder.castView(view, R.id.ll_shop_market, "field 'mSMLayout'");
    view = (View) finder.findRequiredView(source, R.id.clerk_finace_colleague, "field 'mFinColl'");
    target.mFinColl = (android.widget.LinearLayout) finder.castView(view, R.id.clerk_finace_colleague, "field 'mFinColl'");
    view = (View) finder.findRequiredView(source, R.id.ll_finace_becclerk, "field 'mFinBec'");
    target.mFinBec = (android.widget.LinearLayout) finder.castView(view, R.id.ll_finace_becclerk, "field 'mFinBec'");
    view = (View) finder.findRequiredView(source, R.id.clerk_invitation_btn, "field 'mInvitation' and method 'onClick'");
    target.mInvitation = (android.widget.Button) finder.castView(view, R.id.clerk_invitation_btn, "field 'mInvitation'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // From here on, views are looked up only to attach the listener and no field is stored, so
    // reset has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.qr_code, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.iv_sk, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.iv_smrk, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.iv_dpgl, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.iv_yxgl, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.iv_cwgl, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.iv_cwyyy, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.colleague_clerk, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.iv_cwgl_clerk, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.iv_custom_gather, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the six stored view references so the fragment no longer holds them after unbinding. The
   * listeners attached in inject stay on their views and still capture target.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.ivSwitch = null;
    target.mSMLayout = null;
    target.mFinColl = null;
    target.mFinBec = null;
    target.mInvitation = null;
  }
}
