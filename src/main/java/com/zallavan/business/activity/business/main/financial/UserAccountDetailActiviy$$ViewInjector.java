/*
 * Binds the views of the UserAccountDetailActiviy screen and routes taps on the search button to
 * the target's onClick. inject finds each required id, casts it and stores it on the target. reset
 * clears the four view fields but leaves the click listener on the button.
 */
package com.zallavan.business.activity.business.main.financial;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class UserAccountDetailActiviy$$ViewInjector<T extends UserAccountDetailActiviy> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (RefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
    view = (View) finder.findRequiredView(source, R.id.lv_user_account_detail, "field 'lv_user_account_detail'");
    target.lv_user_account_detail = (ListView) finder.castView(view, R.id.lv_user_account_detail, "field 'lv_user_account_detail'");
    view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = (RefreshLayout) finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = (View) finder.findRequiredView(source, R.id.et_order_id, "field 'et_order_id'");
    target.et_order_id = (EditText) finder.castView(view, R.id.et_order_id, "field 'et_order_id'");
    // The search button has no field; findRequiredView still fails if it is missing from the
    // layout.
    view = (View) finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    // DebouncingOnClickListener drops taps that come in quick succession, so rapid taps on search
    // cannot start several reloads at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.refresh = null;
    target.lv_user_account_detail = null;
    target.emptyView = null;
    target.et_order_id = null;
  }
}
