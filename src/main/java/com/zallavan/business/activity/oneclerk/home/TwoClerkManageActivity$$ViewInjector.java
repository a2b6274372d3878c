/*
 * Binds three views of TwoClerkManageActivity through ButterKnife. inject finds each required view
 * by id in the source and casts it into the target's field, so a missing id or a wrong view type
 * fails at that point. reset sets the same three fields back to null.
 */
package com.zallavan.business.activity.oneclerk.home;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class TwoClerkManageActivity$$ViewInjector<T extends TwoClerkManageActivity>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = ((RefreshLayout)finder.castView(view, R.id.refresh, "field 'refresh'"));
    view = (View)finder.findRequiredView(source, R.id.lv_twoclerk_manage, "field 'mTwoListV'");
    target.mTwoListV = ((ListView)finder.castView(view, R.id.lv_twoclerk_manage, "field 'mTwoListV'"));
    view = (View)finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    // The empty view is a second RefreshLayout, so it can also be pulled to reload.
    target.emptyView = ((RefreshLayout)finder.castView(view, R.id.empty_view, "field 'emptyView'"));
  }
  
  @Override
  public void reset(T target)
  {
    target.refresh = null;
    target.mTwoListV = null;
    target.emptyView = null;
  }
}
