/*
 * Binds the product management screen's views to the activity's fields and routes its button
 * clicks to one handler. inject looks up each view by id in the source, casts it to the field's
 * type and assigns it to the target. Six of the views (nav_add, img_nav_add, all_select_img,
 * all_select_btn, many_the_shelf, many_delete) also get a debouncing listener that passes the
 * clicked view to target.onClick, which switches on its id. reset clears every field that inject
 * assigned.
 */
package com.zallavan.business.activity.business.main.product;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class ProductManageActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.product.ProductManageActivity> implements ButterKnife.Injector<T> {
  /**
   * ButterKnife's findRequiredView fails when an id is missing from the source, and the quoted
   * field text is used in that failure message, so the layout must contain all ten ids before this
   * runs.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The single local is reused for every lookup, so each cast and listener uses it before the
    // next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.nav_add, "field 'mTvAdd' and method 'onClick'");
    target.mTvAdd = finder.castView(view, R.id.nav_add, "field 'mTvAdd'");
    // The clicked view p0 is forwarded so onClick can tell which of the six ids fired; all of them
    // share the same target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_nav_add, "field 'mImgAdd' and method 'onClick'");
    target.mImgAdd = finder.castView(view, R.id.img_nav_add, "field 'mImgAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_tool, "field 'mBottom'");
    target.mBottom = finder.castView(view, R.id.bottom_tool, "field 'mBottom'");
    view = finder.findRequiredView(source, R.id.all_select_img, "field 'mAllSelImg' and method 'onClick'");
    target.mAllSelImg = finder.castView(view, R.id.all_select_img, "field 'mAllSelImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_select_btn, "field 'mAllSelBtn' and method 'onClick'");
    target.mAllSelBtn = finder.castView(view, R.id.all_select_btn, "field 'mAllSelBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.many_the_shelf, "field 'mManyOffShelf' and method 'onClick'");
    target.mManyOffShelf = finder.castView(view, R.id.many_the_shelf, "field 'mManyOffShelf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.many_delete, "field 'mManyDelete' and method 'onClick'");
    target.mManyDelete = finder.castView(view, R.id.many_delete, "field 'mManyDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all ten fields so the activity stops holding view references; the click listeners stay
   * on the views themselves.
   */
  @Override public void reset(T target) {
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.mTvAdd = null;
    target.mImgAdd = null;
    target.mBottom = null;
    target.mAllSelImg = null;
    target.mAllSelBtn = null;
    target.mManyOffShelf = null;
    target.mManyDelete = null;
  }
}
