/*
 * Binds the five views of the second-level assistant edit form into the activity's fields. It
 * wires the confirm button to the click method through a DebouncingOnClickListener, so quick
 * repeat taps are dropped, and reset clears those five fields.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class AssistantTwoLevelEditActivity$$ViewInjector<T extends AssistantTwoLevelEditActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_one_level_name, "field 'tv_one_level_name'");
    target.tv_one_level_name = finder.castView(view, R.id.tv_one_level_name, "field 'tv_one_level_name'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    // The confirm button is not kept in a field; it is looked up only to attach the listener, and
    // click recognises it by its id.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
  }

  /**
   * Only the form fields are nulled; the listener on the confirm button stays attached.
   */
  @Override public void reset(T target) {
    target.tv_one_level_name = null;
    target.tv_number = null;
    target.et_name = null;
    target.et_password = null;
    target.et_phone = null;
  }
}
