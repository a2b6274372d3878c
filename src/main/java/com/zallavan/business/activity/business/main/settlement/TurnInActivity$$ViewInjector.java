/*
 * Binds eight views in the TurnInActivity layout to that activity's fields by id, and clears them
 * again. inject looks up each view as required and casts it to its field's type. The text passed
 * with each lookup names the field, so a missing id or a wrong view type can be traced to that
 * field. reset nulls the same eight fields, so the target no longer holds references to the views.
 */
package com.zallavan.business.activity.business.main.settlement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallavan.business.R;

public class TurnInActivity$$ViewInjector<T extends TurnInActivity> implements ButterKnife.Injector<T> {

  /**
   * Every field is handled in two steps with the same id: findRequiredView locates the view in
   * source, and castView converts it to the declared widget type. Because both calls carry the
   * same field description, a failure at either step names the field involved. No assignment
   * depends on another, so the order of the pairs does not matter.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.money_in, "field 'mMoneyIn'");
    target.mMoneyIn = (EditText) finder.castView(view, R.id.money_in, "field 'mMoneyIn'");
    view = finder.findRequiredView(source, R.id.alipay_radio, "field 'mAlipayRadio'");
    target.mAlipayRadio = (ImageView) finder.castView(view, R.id.alipay_radio, "field 'mAlipayRadio'");
    view = finder.findRequiredView(source, R.id.wechat_radio, "field 'mWechatRadio'");
    target.mWechatRadio = (ImageView) finder.castView(view, R.id.wechat_radio, "field 'mWechatRadio'");
    view = finder.findRequiredView(source, R.id.union_pay_radio, "field 'mUnionPayRadio'");
    target.mUnionPayRadio = (ImageView) finder.castView(view, R.id.union_pay_radio, "field 'mUnionPayRadio'");
    view = finder.findRequiredView(source, R.id.balance_radio, "field 'mBalanceRadio'");
    target.mBalanceRadio = (ImageView) finder.castView(view, R.id.balance_radio, "field 'mBalanceRadio'");
    view = finder.findRequiredView(source, R.id.balance_text, "field 'balanceText'");
    target.balanceText = (TextView) finder.castView(view, R.id.balance_text, "field 'balanceText'");
    view = finder.findRequiredView(source, R.id.balance_layout, "field 'balanceLayout'");
    target.balanceLayout = (LinearLayout) finder.castView(view, R.id.balance_layout, "field 'balanceLayout'");
    view = finder.findRequiredView(source, R.id.enough_balance, "field 'mEnoughBalance'");
    target.mEnoughBalance = (TextView) finder.castView(view, R.id.enough_balance, "field 'mEnoughBalance'");
  }

  /**
   * Only the references on the target are cleared; the views themselves are not touched.
   */
  @Override public void reset(T target) {
    target.mMoneyIn = null;
    target.mAlipayRadio = null;
    target.mWechatRadio = null;
    target.mUnionPayRadio = null;
    target.mBalanceRadio = null;
    target.balanceText = null;
    target.balanceLayout = null;
    target.mEnoughBalance = null;
  }
}
