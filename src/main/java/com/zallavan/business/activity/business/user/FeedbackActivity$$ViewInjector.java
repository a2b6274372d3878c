/*
 * Binds the feedback text field into the activity and routes debounced clicks on the action view
 * to its onClick. The action view is not stored, so reset clears only the text field.
 */
package com.zallavan.business.activity.business.user;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class FeedbackActivity$$ViewInjector<T extends FeedbackActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Both lookups throw if the view is missing, quoting the description string.
    view = finder.findRequiredView(source, R.id.feedbackEd, "field 'feedbackEd'");
    target.feedbackEd = (EditText) finder.castView(view, R.id.feedbackEd, "field 'feedbackEd'");
    view = finder.findRequiredView(source, R.id.action, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.feedbackEd = null;
  }
}
