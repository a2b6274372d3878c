/*
 * Binds ShopAdminAcitivity's five image views by id and sends clicks on each to the activity's
 * single onClick(View), which tells them apart by the view's id. For each id, inject finds the
 * required view, casts it into the matching field and attaches a DebouncingOnClickListener, so
 * rapid repeated taps count as one click. A layout missing any of these ids fails during inject.
 * reset clears all five fields.
 */
package com.zallavan.business.activity.business.main.shop;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class ShopAdminAcitivity$$ViewInjector<T extends ShopAdminAcitivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_shop_info, "field 'mShopInfo' and method 'onClick'");
    target.mShopInfo = finder.castView(view, R.id.ll_shop_info, "field 'mShopInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view
      ) {
        // The clicked view is passed through so the activity can switch on its id.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop_good, "field 'mShopGood' and method 'onClick'");
    target.mShopGood = finder.castView(view, R.id.ll_shop_good, "field 'mShopGood'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view
      ) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop_freight, "field 'mShopFreight' and method 'onClick'");
    target.mShopFreight = finder.castView(view, R.id.ll_shop_freight, "field 'mShopFreight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view
      ) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop_user, "field 'mShopUser' and method 'onClick'");
    target.mShopUser = finder.castView(view, R.id.ll_shop_user, "field 'mShopUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view
      ) {
        target.onClick(view);
      }
    });
    // The branch-shop view is bound and wired like the others. Whether it is shown is decided
    // later, in the activity's init.
    view = finder.findRequiredView(source, R.id.ll_branch_shop, "field 'll_branch_shop' and method 'onClick'");
    target.ll_branch_shop = finder.castView(view, R.id.ll_branch_shop, "field 'll_branch_shop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view
      ) {
        target.onClick(view);
      }
    });
  }

  @Override public void reset(T target) {
    target.mShopInfo = null;
    target.mShopGood = null;
    target.mShopFreight = null;
    target.mShopUser = null;
    target.ll_branch_shop = null;
  }
}
