/*
 * Binds OrderDetailActivity's view fields and click handlers to the views of its content, as a
 * ButterKnife Injector. inject looks up each required id through the Finder and casts it into the
 * matching field on the target. It then wires three ids to the single target.onClick through
 * debouncing listeners. reset clears the stored view fields. The ids and field names here must
 * stay in step with the @InjectView and @OnClick annotations on the activity.
 */
package com.zallavan.business.activity.business.main.gather;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class OrderDetailActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.gather.OrderDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when an id is missing from source, and its string argument names the
   * field or method in that error. castView converts the view to the field's declared type, so a
   * layout whose view type differs from a field fails here, at bind time, not later when the field
   * is used.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.lv_order, "field 'lv_order'");
    target.lv_order = finder.castView(view, R.id.lv_order, "field 'lv_order'");
    view = finder.findRequiredView(source, R.id.tv_edit_done, "field 'tv_edit_done'");
    target.tv_edit_done = finder.castView(view, R.id.tv_edit_done, "field 'tv_edit_done'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tv_order_number'");
    target.tv_order_number = finder.castView(view, R.id.tv_order_number, "field 'tv_order_number'");
    view = finder.findRequiredView(source, R.id.et_assistant_number, "field 'et_assistant_number'");
    target.et_assistant_number = finder.castView(view, R.id.et_assistant_number, "field 'et_assistant_number'");
    view = finder.findRequiredView(source, R.id.tv_order_total_money, "field 'tv_order_total_money'");
    target.tv_order_total_money = finder.castView(view, R.id.tv_order_total_money, "field 'tv_order_total_money'");
    view = finder.findRequiredView(source, R.id.tv_order_adjust_money, "field 'tv_order_adjust_money'");
    target.tv_order_adjust_money = finder.castView(view, R.id.tv_order_adjust_money, "field 'tv_order_adjust_money'");
    view = finder.findRequiredView(source, R.id.tv_goods_count, "field 'tv_goods_count'");
    target.tv_goods_count = finder.castView(view, R.id.tv_goods_count, "field 'tv_goods_count'");
    // The three click targets only get listeners and are not stored in fields, so reset has
    // nothing to clear for them. DebouncingOnClickListener ignores further clicks until the
    // current one has been handled and posted, so a quick double tap does not call onClick twice.
    view = finder.findRequiredView(source, R.id.rl_edit_done, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_apply_adjust_price, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pay_money, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared here; the click listeners set in inject stay attached to
   * their views.
   */
  @Override public void reset(T target) {
    target.refresh = null;
    target.lv_order = null;
    target.tv_edit_done = null;
    target.tv_order_number = null;
    target.et_assistant_number = null;
    target.tv_order_total_money = null;
    target.tv_order_adjust_money = null;
    target.tv_goods_count = null;
  }
}
