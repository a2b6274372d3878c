/*
 * Binds the views of the transfer-out screen onto OneTurnOutActivity's fields and routes five
 * clickable views to its single onClick method. inject looks up each view by resource id in the
 * given source, casts it to the field's declared type and stores it, so every injected field must
 * exist in the layout. The click wiring happens inside inject, after the field lookups. reset
 * later nulls the twelve view fields but removes no listener.
 */
package com.zallavan.business.activity.oneclerk.home.financialmanage;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class OneTurnOutActivity$$ViewInjector<T extends OneTurnOutActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field text when the id is absent from
    // the source, so the layout and the activity must agree on every id listed here.
    view = finder.findRequiredView(source, R.id.hour_check, "field 'hoursCheck'");
    // castView converts the found View to the field's type, inferred from the assignment target;
    // for example, hour_check must really be a CheckBox in the layout.
    target.hoursCheck = finder.castView(view, R.id.hour_check, "field 'hoursCheck'");
    view = finder.findRequiredView(source, R.id.day_check, "field 'dayCheck'");
    target.dayCheck = finder.castView(view, R.id.day_check, "field 'dayCheck'");
    view = finder.findRequiredView(source, R.id.out_edit, "field 'outEdit'");
    target.outEdit = finder.castView(view, R.id.out_edit, "field 'outEdit'");
    view = finder.findRequiredView(source, R.id.account_logo, "field 'image'");
    target.image = finder.castView(view, R.id.account_logo, "field 'image'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.account_tip, "field 'accountTip'");
    target.accountTip = finder.castView(view, R.id.account_tip, "field 'accountTip'");
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = finder.castView(view, R.id.account, "field 'account'");
    view = finder.findRequiredView(source, R.id.fee, "field 'fee'");
    target.fee = finder.castView(view, R.id.fee, "field 'fee'");
    view = finder.findRequiredView(source, R.id.user_phone, "field 'UserPhone'");
    target.UserPhone = finder.castView(view, R.id.user_phone, "field 'UserPhone'");
    view = finder.findRequiredView(source, R.id.tv_getcode, "field 'mGetCodeTv'");
    target.mGetCodeTv = finder.castView(view, R.id.tv_getcode, "field 'mGetCodeTv'");
    // This one view both fills a field and gets a listener, which is why its description string
    // names both.
    view = finder.findRequiredView(source, R.id.btn_getcode, "field 'mGetCode' and method 'onClick'");
    target.mGetCode = finder.castView(view, R.id.btn_getcode, "field 'mGetCode'");
    // DebouncingOnClickListener drops a second click that arrives before the first is handled, so
    // a quick double tap does not send two code requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The remaining views are only wired for clicks. onClick tells them apart by id, so each id
    // here must also appear in that method's switch.
    view = finder.findRequiredView(source, R.id.account_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.commit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.hour_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.day_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears only the view fields, not the listeners, so the views are no longer reachable through
   * these fields after unbinding.
   */
  @Override public void reset(T target) {
    target.hoursCheck = null;
    target.dayCheck = null;
    target.outEdit = null;
    target.image = null;
    target.title = null;
    target.content = null;
    target.accountTip = null;
    target.account = null;
    target.fee = null;
    target.UserPhone = null;
    target.mGetCodeTv = null;
    target.mGetCode = null;
  }
}
