/*
 * Binds each view field of LookTaskScheduleActivity to its widget and unbinds it again, following
 * ButterKnife's Injector contract. inject finds every field by resource id in the source, casts it
 * to the field's declared type and stores it directly on the target. reset sets those same fields
 * back to null. Because the fields are written directly from this class, the activity's view
 * fields must stay non-private and live in this package. Any field added to or renamed in the
 * activity needs a matching pair of lines in inject and a null assignment in reset.
 */
package com.zallavan.business.activity.business.main.marketing.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.zallavan.business.widget.listview.InnerListVIiew;
import com.library.widget.refreshlayout.RefreshLayout;

/**
 * The type parameter accepts the activity or any subclass, so a subclass gets these bindings for
 * the fields it inherits.
 */
public class LookTaskScheduleActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.marketing.task.LookTaskScheduleActivity> implements ButterKnife.Injector<T> {

  /**
   * Fills all view fields in one pass. Each field takes two calls: a lookup by id in the source,
   * then a type-checked cast. The order of the pairs does not matter, because no field depends on
   * another.
   */
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable serves every lookup. Each value is used by the cast on the
    // following line before the next lookup overwrites it.
    View view;
    // findRequiredView fails immediately when the id is absent from the source, and the quoted
    // description names the field in that error. A layout missing any of these ids therefore stops
    // injection instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.tv_task_name, "field 'tv_task_name'");
    // castView checks the found view against the field's type. A widget of another class under
    // this id is reported with the same field description.
    target.tv_task_name = (TextView) finder.castView(view, R.id.tv_task_name, "field 'tv_task_name'");
    view = finder.findRequiredView(source, R.id.tv_task_type, "field 'tv_task_type'");
    target.tv_task_type = (TextView) finder.castView(view, R.id.tv_task_type, "field 'tv_task_type'");
    view = finder.findRequiredView(source, R.id.product_image, "field 'product_image'");
    target.product_image = (ImageView) finder.castView(view, R.id.product_image, "field 'product_image'");
    view = finder.findRequiredView(source, R.id.tv_one_key, "field 'tv_one_key'");
    target.tv_one_key = (TextView) finder.castView(view, R.id.tv_one_key, "field 'tv_one_key'");
    view = finder.findRequiredView(source, R.id.tv_one_value, "field 'tv_one_value'");
    target.tv_one_value = (TextView) finder.castView(view, R.id.tv_one_value, "field 'tv_one_value'");
    view = finder.findRequiredView(source, R.id.tv_two_key, "field 'tv_two_key'");
    target.tv_two_key = (TextView) finder.castView(view, R.id.tv_two_key, "field 'tv_two_key'");
    view = finder.findRequiredView(source, R.id.tv_two_value, "field 'tv_two_value'");
    target.tv_two_value = (TextView) finder.castView(view, R.id.tv_two_value, "field 'tv_two_value'");
    view = finder.findRequiredView(source, R.id.tv_three_key, "field 'tv_three_key'");
    target.tv_three_key = (TextView) finder.castView(view, R.id.tv_three_key, "field 'tv_three_key'");
    view = finder.findRequiredView(source, R.id.tv_three_value, "field 'tv_three_value'");
    target.tv_three_value = (TextView) finder.castView(view, R.id.tv_three_value, "field 'tv_three_value'");
    view = finder.findRequiredView(source, R.id.tv_four_key, "field 'tv_four_key'");
    target.tv_four_key = (TextView) finder.castView(view, R.id.tv_four_key, "field 'tv_four_key'");
    view = finder.findRequiredView(source, R.id.tv_four_value, "field 'tv_four_value'");
    target.tv_four_value = (TextView) finder.castView(view, R.id.tv_four_value, "field 'tv_four_value'");
    view = finder.findRequiredView(source, R.id.tv_five_key, "field 'tv_five_key'");
    target.tv_five_key = (TextView) finder.castView(view, R.id.tv_five_key, "field 'tv_five_key'");
    view = finder.findRequiredView(source, R.id.tv_five_value, "field 'tv_five_value'");
    target.tv_five_value = (TextView) finder.castView(view, R.id.tv_five_value, "field 'tv_five_value'");
    view = finder.findRequiredView(source, R.id.ll_four_small, "field 'll_four_small'");
    target.ll_four_small = (LinearLayout) finder.castView(view, R.id.ll_four_small, "field 'll_four_small'");
    view = finder.findRequiredView(source, R.id.ll_five_small, "field 'll_five_small'");
    target.ll_five_small = (LinearLayout) finder.castView(view, R.id.ll_five_small, "field 'll_five_small'");
    view = finder.findRequiredView(source, R.id.product_name_left, "field 'product_name_left'");
    target.product_name_left = (TextView) finder.castView(view, R.id.product_name_left, "field 'product_name_left'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'product_name'");
    target.product_name = (TextView) finder.castView(view, R.id.product_name, "field 'product_name'");
    view = finder.findRequiredView(source, R.id.ll_receivetime_midle, "field 'll_receivetime_midle'");
    target.ll_receivetime_midle = (LinearLayout) finder.castView(view, R.id.ll_receivetime_midle, "field 'll_receivetime_midle'");
    view = finder.findRequiredView(source, R.id.tv_receive_time_key, "field 'tv_receive_time_key'");
    target.tv_receive_time_key = (TextView) finder.castView(view, R.id.tv_receive_time_key, "field 'tv_receive_time_key'");
    view = finder.findRequiredView(source, R.id.tv_receive_time_value, "field 'tv_receive_time_value'");
    target.tv_receive_time_value = (TextView) finder.castView(view, R.id.tv_receive_time_value, "field 'tv_receive_time_value'");
    // et_task_describe is bound as a TextView, so the cast accepts any TextView subclass placed
    // under this id.
    view = finder.findRequiredView(source, R.id.et_task_describe, "field 'et_task_describe'");
    target.et_task_describe = (TextView) finder.castView(view, R.id.et_task_describe, "field 'et_task_describe'");
    view = finder.findRequiredView(source, R.id.ll_one_large, "field 'll_one_large'");
    target.ll_one_large = (LinearLayout) finder.castView(view, R.id.ll_one_large, "field 'll_one_large'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = (TextView) finder.castView(view, R.id.textView1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = (TextView) finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = (TextView) finder.castView(view, R.id.textView3, "field 'textView3'");
    view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
    target.textView4 = (TextView) finder.castView(view, R.id.textView4, "field 'textView4'");
    view = finder.findRequiredView(source, R.id.textView5, "field 'textView5'");
    target.textView5 = (TextView) finder.castView(view, R.id.textView5, "field 'textView5'");
    view = finder.findRequiredView(source, R.id.textView6, "field 'textView6'");
    target.textView6 = (TextView) finder.castView(view, R.id.textView6, "field 'textView6'");
    view = finder.findRequiredView(source, R.id.textViewa, "field 'textViewa'");
    target.textViewa = (TextView) finder.castView(view, R.id.textViewa, "field 'textViewa'");
    view = finder.findRequiredView(source, R.id.textViewb, "field 'textViewb'");
    target.textViewb = (TextView) finder.castView(view, R.id.textViewb, "field 'textViewb'");
    view = finder.findRequiredView(source, R.id.textViewc, "field 'textViewc'");
    target.textViewc = (TextView) finder.castView(view, R.id.textViewc, "field 'textViewc'");
    view = finder.findRequiredView(source, R.id.textViewd, "field 'textViewd'");
    target.textViewd = (TextView) finder.castView(view, R.id.textViewd, "field 'textViewd'");
    view = finder.findRequiredView(source, R.id.textViewe, "field 'textViewe'");
    target.textViewe = (TextView) finder.castView(view, R.id.textViewe, "field 'textViewe'");
    view = finder.findRequiredView(source, R.id.textViewf, "field 'textViewf'");
    target.textViewf = (TextView) finder.castView(view, R.id.textViewf, "field 'textViewf'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    // The cast targets the project's InnerListVIiew, so the view under this id must be that class
    // or one of its subclasses.
    target.listview = (InnerListVIiew) finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (RefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
    // The id empty_view feeds the field emptyView. The description string follows the field name,
    // not the id.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = (RefreshLayout) finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  /**
   * Clears every field that inject set, in the same order, so the activity stops holding view
   * references. Until inject runs again, any use of these fields on the target throws a
   * NullPointerException.
   */
  @Override
  public void reset(T target) {
    target.tv_task_name = null;
    target.tv_task_type = null;
    target.product_image = null;
    target.tv_one_key = null;
    target.tv_one_value = null;
    target.tv_two_key = null;
    target.tv_two_value = null;
    target.tv_three_key = null;
    target.tv_three_value = null;
    target.tv_four_key = null;
    target.tv_four_value = null;
    target.tv_five_key = null;
    target.tv_five_value = null;
    target.ll_four_small = null;
    target.ll_five_small = null;
    target.product_name_left = null;
    target.product_name = null;
    target.ll_receivetime_midle = null;
    target.tv_receive_time_key = null;
    target.tv_receive_time_value = null;
    target.et_task_describe = null;
    target.ll_one_large = null;
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.textView5 = null;
    target.textView6 = null;
    target.textViewa = null;
    target.textViewb = null;
    target.textViewc = null;
    target.textViewd = null;
    target.textViewe = null;
    target.textViewf = null;
    target.listview = null;
    target.refresh = null;
    target.emptyView = null;
  }
}
