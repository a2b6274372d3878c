/*
 * Binds the four views of TwoClerkManagerLowerLevelActivity through ButterKnife. inject looks up
 * each view by id in the source, requires it to exist, and casts it into the matching field. A
 * layout that lacks one of these ids, or holds another view type under it, therefore fails during
 * injection. reset clears the same four fields to null.
 */
package com.zallavan.business.activity.oneclerk.home;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class TwoClerkManagerLowerLevelActivity$$ViewInjector<T extends TwoClerkManagerLowerLevelActivity>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    // The title view comes first; init later sets its text from the nickname.
    View view = (View)finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = ((TextView)finder.castView(view, R.id.tv_title, "field 'tv_title'"));
    view = (View)finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = ((RefreshLayout)finder.castView(view, R.id.refresh, "field 'refresh'"));
    view = (View)finder.findRequiredView(source, R.id.lv_twoclerk_manage, "field 'mTwoListV'");
    target.mTwoListV = ((ListView)finder.castView(view, R.id.lv_twoclerk_manage, "field 'mTwoListV'"));
    view = (View)finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = ((RefreshLayout)finder.castView(view, R.id.empty_view, "field 'emptyView'"));
  }
  
  @Override
  public void reset(T target)
  {
    target.tv_title = null;
    target.refresh = null;
    target.mTwoListV = null;
    target.emptyView = null;
  }
}
