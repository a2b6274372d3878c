/*
 * Binds the title, content, re-authentication button and image views of an AuditingActivity layout
 * to the activity's fields, and sends button clicks to its reAuthentication method; reset drops
 * all four references again.
 */
package com.zallavan.business.activity.business.auth;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class AuditingActivity$$ViewInjector<T extends AuditingActivity> implements ButterKnife.Injector<T>  {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a missing
    // view shows up at binding time rather than as a null field.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.re_authentication, "field 'reAuthentication' and method 'reAuthentication'");
    target.reAuthentication = finder.castView(view, R.id.re_authentication, "field 'reAuthentication'");
    // The debouncing listener ignores a second tap that comes before the first has been handled,
    // so reAuthentication is not run twice for a double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.reAuthentication(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
  }

  @Override
  public void reset(T target) {
    target.title = null;
    target.content = null;
    target.reAuthentication = null;
    target.image = null;
  }
}
