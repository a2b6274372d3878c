/*
 * Binds the fragment's layout views to its fields and click handlers for ButterKnife. inject looks
 * up each id under source through the Finder, casts the view into the matching field of the
 * fragment, and gives each clickable id a debouncing listener that forwards to the fragment's
 * single onClick(View), which branches on the view id. reset undoes only the field assignments, so
 * the fragment stops holding views after teardown; the listeners stay attached to the views
 * themselves.
 */
package com.zallavan.business.activity.business.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;
import com.library.widget.CircleImageView;

/**
 * T is bounded by UserCenterFragment, so this injector can also serve subclasses. It writes the
 * package-private fields directly, which is why it lives in the fragment's package.
 */
public class UserCenterFragment$$ViewInjector<T extends com.zallavan.business.activity.business.user.UserCenterFragment> implements ButterKnife.Injector<T> {
    /**
     * source is the root the Finder searches. The single view local is reused for every lookup.
     * Each listener therefore reaches the fragment through the captured final target and gets the
     * clicked view as p0, rather than reading view.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // findRequiredView fails with the quoted description when the id is absent. A layout missing
      // any of these ids breaks injection instead of leaving a null field.
      view = finder.findRequiredView(source, R.id.head, "field 'head'");
      // castView reports the same description when the found view has a different type, for
      // example if head is not a CircleImageView.
      target.head = (CircleImageView) finder.castView(view, R.id.head, "field 'head'");
      view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
      target.phone = (TextView) finder.castView(view, R.id.phone, "field 'phone'");
      // The description names both a field and a method because this id is bound twice: it is
      // stored in iv_notification and also receives a click listener.
      view = finder.findRequiredView(source, R.id.iv_notification, "field 'iv_notification' and method 'onClick'");
      target.iv_notification = (ImageView) finder.castView(view, R.id.iv_notification, "field 'iv_notification'");
      ((android.view.View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          // doClick runs only after ButterKnife's debouncing base class has filtered out rapid
          // repeat taps. The view id of p0 then selects the branch inside onClick.
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.service_phone, "field 'servicePhone'");
      target.servicePhone = (TextView) finder.castView(view, R.id.service_phone, "field 'servicePhone'");
      view = finder.findRequiredView(source, R.id.unionpay_setting, "field 'unionpay_setting' and method 'onClick'");
      target.unionpay_setting = (LinearLayout) finder.castView(view, R.id.unionpay_setting, "field 'unionpay_setting'");
      ((android.view.View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.unionpay_check_pay_version, "field 'unionpay_check_pay_version' and method 'onClick'");
      target.unionpay_check_pay_version = (LinearLayout) finder.castView(view, R.id.unionpay_check_pay_version, "field 'unionpay_check_pay_version'");
      ((android.view.View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.ll_notice_usercenter, "field 'll_notice_usercenter'");
      target.ll_notice_usercenter = (LinearLayout) finder.castView(view, R.id.ll_notice_usercenter, "field 'll_notice_usercenter'");
      view = finder.findRequiredView(source, R.id.ll_apply_branch_shop, "field 'll_apply_branch_shop' and method 'onClick'");
      target.ll_apply_branch_shop = (LinearLayout) finder.castView(view, R.id.ll_apply_branch_shop, "field 'll_apply_branch_shop'");
      ((android.view.View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.tv_apply_status, "field 'tv_apply_status'");
      target.tv_apply_status = (TextView) finder.castView(view, R.id.tv_apply_status, "field 'tv_apply_status'");
      // feedback, help_center, about_us, logout_btn and phone_layout have no fields. They are
      // looked up only to attach the click forwarder, and reset therefore has nothing to clear for
      // them.
      view = finder.findRequiredView(source, R.id.feedback, "method 'onClick'");
      ((android.view.View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.help_center, "method 'onClick'");
      ((android.view.View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.about_us, "method 'onClick'");
      ((android.view.View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.logout_btn, "method 'onClick'");
      ((android.view.View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.phone_layout, "method 'onClick'");
      ((android.view.View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
    }

    /**
     * Nulls exactly the nine fields that inject assigned. Callers should not touch these views
     * after reset, because every one reads as null from then on.
     */
    @Override public void reset(T target) {
      target.head = null;
      target.phone = null;
      target.iv_notification = null;
      target.servicePhone = null;
      target.unionpay_setting = null;
      target.unionpay_check_pay_version = null;
      target.ll_notice_usercenter = null;
      target.ll_apply_branch_shop = null;
      target.tv_apply_status = null;
    }
  }
