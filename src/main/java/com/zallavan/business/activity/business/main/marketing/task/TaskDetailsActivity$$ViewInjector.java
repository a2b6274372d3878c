/*
 * Binds fourteen views of TaskDetailsActivity into its fields by resource id. Ten are TextViews
 * that hold the task values. Four are LinearLayout rows (finish time, task target, real sale and
 * sale amount), which the activity hides as a whole. reset sets all fourteen fields back to null.
 */
package com.zallavan.business.activity.business.main.marketing.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallavan.business.R;

// Generated code from Butter Knife. Do not modify!
public class TaskDetailsActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.marketing.task.TaskDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required: a missing id, or a view whose type differs from the cast, fails with
   * the quoted field name. The activity therefore cannot run with a layout that lacks any of these
   * fourteen ids.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_task_name, "field 'tv_task_name'");
    target.tv_task_name = (TextView) finder.castView(view, R.id.tv_task_name, "field 'tv_task_name'");
    view = finder.findRequiredView(source, R.id.tv_receive_time, "field 'tv_receive_time'");
    target.tv_receive_time = (TextView) finder.castView(view, R.id.tv_receive_time, "field 'tv_receive_time'");
    view = finder.findRequiredView(source, R.id.tv_task_type, "field 'tv_task_type'");
    target.tv_task_type = (TextView) finder.castView(view, R.id.tv_task_type, "field 'tv_task_type'");
    // Ids starting with ll_ are cast to LinearLayout so the activity can change the visibility of
    // the whole row. The tv_ ids are cast to TextView and only receive text.
    view = finder.findRequiredView(source, R.id.ll_finish_time, "field 'll_finish_time'");
    target.ll_finish_time = (LinearLayout) finder.castView(view, R.id.ll_finish_time, "field 'll_finish_time'");
    view = finder.findRequiredView(source, R.id.tv_finish_time, "field 'tv_finish_time'");
    target.tv_finish_time = (TextView) finder.castView(view, R.id.tv_finish_time, "field 'tv_finish_time'");
    view = finder.findRequiredView(source, R.id.tv_limit_time, "field 'tv_limit_time'");
    target.tv_limit_time = (TextView) finder.castView(view, R.id.tv_limit_time, "field 'tv_limit_time'");
    view = finder.findRequiredView(source, R.id.tv_used_time, "field 'tv_used_time'");
    target.tv_used_time = (TextView) finder.castView(view, R.id.tv_used_time, "field 'tv_used_time'");
    view = finder.findRequiredView(source, R.id.ll_task_target, "field 'll_task_target'");
    target.ll_task_target = (LinearLayout) finder.castView(view, R.id.ll_task_target, "field 'll_task_target'");
    view = finder.findRequiredView(source, R.id.tv_task_target, "field 'tv_task_target'");
    target.tv_task_target = (TextView) finder.castView(view, R.id.tv_task_target, "field 'tv_task_target'");
    view = finder.findRequiredView(source, R.id.ll_real_sale, "field 'll_real_sale'");
    target.ll_real_sale = (LinearLayout) finder.castView(view, R.id.ll_real_sale, "field 'll_real_sale'");
    view = finder.findRequiredView(source, R.id.tv_real_sale, "field 'tv_real_sale'");
    target.tv_real_sale = (TextView) finder.castView(view, R.id.tv_real_sale, "field 'tv_real_sale'");
    view = finder.findRequiredView(source, R.id.ll_sale_amount, "field 'll_sale_amount'");
    target.ll_sale_amount = (LinearLayout) finder.castView(view, R.id.ll_sale_amount, "field 'll_sale_amount'");
    view = finder.findRequiredView(source, R.id.tv_sale_amount, "field 'tv_sale_amount'");
    target.tv_sale_amount = (TextView) finder.castView(view, R.id.tv_sale_amount, "field 'tv_sale_amount'");
    view = finder.findRequiredView(source, R.id.tv_reward, "field 'tv_reward'");
    target.tv_reward = (TextView) finder.castView(view, R.id.tv_reward, "field 'tv_reward'");
  }

  /**
   * Clears every field that inject assigned, in the same order, so no view stays referenced by the
   * target after it is unbound.
   */
  @Override public void reset(T target) {
    target.tv_task_name = null;
    target.tv_receive_time = null;
    target.tv_task_type = null;
    target.ll_finish_time = null;
    target.tv_finish_time = null;
    target.tv_limit_time = null;
    target.tv_used_time = null;
    target.ll_task_target = null;
    target.tv_task_target = null;
    target.ll_real_sale = null;
    target.tv_real_sale = null;
    target.ll_sale_amount = null;
    target.tv_sale_amount = null;
    target.tv_reward = null;
  }
}
