/*
 * Binds the activity's layout views and its click handling. inject looks up each required view in
 * source by resource id and casts it into the matching field on the target. For seven clickable
 * rows and the apply button, it installs a debounced listener that forwards to the target's single
 * OnClick(View) method, which tells the views apart by id. reset clears the thirteen view fields
 * and leaves the click listeners in place. inject must run once the layout exists in source, and
 * reset only after inject.
 */
package com.zallavan.business.activity.business.main.marketing.task;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class NewTaskActivity$$ViewInjector<T extends NewTaskActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails instead of returning null when an id is missing, so a layout without
   * one of these ids stops injection at that view. The quoted string only names the field or
   * method in the failure message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'");
    target.tv_end_time = finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_start_time = finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
    view = finder.findRequiredView(source, R.id.tv_task_type, "field 'tv_task_type'");
    target.tv_task_type = finder.castView(view, R.id.tv_task_type, "field 'tv_task_type'");
    view = finder.findRequiredView(source, R.id.tv_cansee_obeject, "field 'tv_cansee_obeject'");
    target.tv_cansee_obeject = finder.castView(view, R.id.tv_cansee_obeject, "field 'tv_cansee_obeject'");
    view = finder.findRequiredView(source, R.id.choose_already_product_tv, "field 'choose_already_product_tv'");
    target.choose_already_product_tv = finder.castView(view, R.id.choose_already_product_tv, "field 'choose_already_product_tv'");
    // This row is stored in a field and also made clickable, so the target can hide or show it and
    // still receive its taps through OnClick.
    view = finder.findRequiredView(source, R.id.rl_choose_alreadys, "field 'rl_choose_alreadys' and method 'OnClick'");
    target.rl_choose_alreadys = finder.castView(view, R.id.rl_choose_alreadys, "field 'rl_choose_alreadys'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so rapid taps do not open the same picker twice or submit twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_task_name, "field 'tv_task_name'");
    target.tv_task_name = finder.castView(view, R.id.tv_task_name, "field 'tv_task_name'");
    view = finder.findRequiredView(source, R.id.target_num, "field 'target_num'");
    target.target_num = finder.castView(view, R.id.target_num, "field 'target_num'");
    view = finder.findRequiredView(source, R.id.tv_task_reward, "field 'tv_task_reward'");
    target.tv_task_reward = finder.castView(view, R.id.tv_task_reward, "field 'tv_task_reward'");
    view = finder.findRequiredView(source, R.id.tv_task_joinpeople, "field 'tv_task_joinpeople'");
    target.tv_task_joinpeople = finder.castView(view, R.id.tv_task_joinpeople, "field 'tv_task_joinpeople'");
    view = finder.findRequiredView(source, R.id.tv_time_limit, "field 'tv_time_limit'");
    target.tv_time_limit = finder.castView(view, R.id.tv_time_limit, "field 'tv_time_limit'");
    view = finder.findRequiredView(source, R.id.tv_task_total_money, "field 'tv_task_total_money'");
    target.tv_task_total_money = finder.castView(view, R.id.tv_task_total_money, "field 'tv_task_total_money'");
    view = finder.findRequiredView(source, R.id.task_describe, "field 'task_describe'");
    target.task_describe = finder.castView(view, R.id.task_describe, "field 'task_describe'");
    // From here on the views only get listeners and are not stored in fields. Each one routes to
    // the same OnClick, which dispatches on view.getId().
    view = finder.findRequiredView(source, R.id.rl_start_time, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_end_time, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_task_type, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_cansee_obeject, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_apply, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_task_limit, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_instruction, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  /**
   * Only fields are cleared here. The listeners set in inject stay attached to the views and still
   * reference target through the anonymous classes.
   */
  @Override public void reset(T target) {
    target.tv_end_time = null;
    target.tv_start_time = null;
    target.tv_task_type = null;
    target.tv_cansee_obeject = null;
    target.choose_already_product_tv = null;
    target.rl_choose_alreadys = null;
    target.tv_task_name = null;
    target.target_num = null;
    target.tv_task_reward = null;
    target.tv_task_joinpeople = null;
    target.tv_time_limit = null;
    target.tv_task_total_money = null;
    target.task_describe = null;
  }
}
