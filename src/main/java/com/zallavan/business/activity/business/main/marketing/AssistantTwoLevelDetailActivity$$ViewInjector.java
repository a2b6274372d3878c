/*
 * Binds the six display views of the assistant detail screen into the activity's fields. It also
 * wires three buttons, delete, edit and percentage detail, to the one click method, which tells
 * them apart by view id. Each listener is a DebouncingOnClickListener, so rapid repeat taps on
 * these buttons are dropped. reset nulls the six display fields only.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class AssistantTwoLevelDetailActivity$$ViewInjector<T extends AssistantTwoLevelDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.tv_one_level_name, "field 'tv_one_level_name'");
    target.tv_one_level_name = finder.castView(view, R.id.tv_one_level_name, "field 'tv_one_level_name'");
    view = finder.findRequiredView(source, R.id.tv_total_percentage_money, "field 'tv_total_percentage_money'");
    target.tv_total_percentage_money = finder.castView(view, R.id.tv_total_percentage_money, "field 'tv_total_percentage_money'");
    view = finder.findRequiredView(source, R.id.tv_able_percentage_money, "field 'tv_able_percentage_money'");
    target.tv_able_percentage_money = finder.castView(view, R.id.tv_able_percentage_money, "field 'tv_able_percentage_money'");
    // The three buttons are looked up only to attach listeners and are never stored in fields, so
    // reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_delete, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The tapped view is passed on so click can switch on its id.
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_percentage_detail, "method 'click'");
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
    target.iv_icon = null;
    target.tv_name = null;
    target.tv_number = null;
    target.tv_one_level_name = null;
    target.tv_total_percentage_money = null;
    target.tv_able_percentage_money = null;
  }
}
