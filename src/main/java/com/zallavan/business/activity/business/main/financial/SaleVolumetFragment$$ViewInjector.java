/*
 * Binds the views and click handling of SaleVolumetFragment to its layout. inject looks up each
 * required view by id in source and casts it into the matching field of target. For the range
 * buttons and several other ids, it also installs a debouncing listener that forwards to
 * target.onClick. reset later clears the view fields. inject must run after the layout exists,
 * because every lookup is required and fails, quoting the field or method name, if the id is
 * missing.
 */
package com.zallavan.business.activity.business.main.financial;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;
import com.github.mikephil.charting.charts.LineChart;

public class SaleVolumetFragment$$ViewInjector<T extends com.zallavan.business.activity.business.main.financial.SaleVolumetFragment> implements ButterKnife.Injector<T> {
  /**
   * Runs one lookup per id in a fixed sequence and reuses the local view, so the same reference
   * can be both stored and given a listener. The descriptive string in each call is used only in
   * the error text when a view is absent.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.deal_count, "field 'dealCount'");
    target.dealCount = finder.castView(view, R.id.deal_count, "field 'dealCount'");
    view = finder.findRequiredView(source, R.id.fans_count, "field 'fansCount'");
    target.fansCount = finder.castView(view, R.id.fans_count, "field 'fansCount'");
    view = finder.findRequiredView(source, R.id.city_server_rating, "field 'cityServerRating'");
    target.cityServerRating = finder.castView(view, R.id.city_server_rating, "field 'cityServerRating'");
    view = finder.findRequiredView(source, R.id.city_credit_rating, "field 'cityCreditRating'");
    target.cityCreditRating = finder.castView(view, R.id.city_credit_rating, "field 'cityCreditRating'");
    view = finder.findRequiredView(source, R.id.tv_twoclerk_count, "field 'twoClerkCount'");
    target.twoClerkCount = finder.castView(view, R.id.tv_twoclerk_count, "field 'twoClerkCount'");
    view = finder.findRequiredView(source, R.id.tv_sale_volume, "field 'saleVolume'");
    target.saleVolume = finder.castView(view, R.id.tv_sale_volume, "field 'saleVolume'");
    view = finder.findRequiredView(source, R.id.chart, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.chart, "field 'mChart'");
    // The one_day, one_month and three_month views are both stored in fields and wired to onClick,
    // so their description names both the field and the method.
    view = finder.findRequiredView(source, R.id.one_day, "field 'one_day' and method 'onClick'");
    target.one_day = finder.castView(view, R.id.one_day, "field 'one_day'");
    // DebouncingOnClickListener drops a click that comes too soon after a previous one, so a rapid
    // double tap calls target.onClick once. Every listener here passes the clicked view on, so
    // onClick can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.one_month, "field 'one_month' and method 'onClick'");
    target.one_month = finder.castView(view, R.id.one_month, "field 'one_month'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.three_month, "field 'three_month' and method 'onClick'");
    target.three_month = finder.castView(view, R.id.three_month, "field 'three_month'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tv_year'");
    target.tv_year = finder.castView(view, R.id.tv_year, "field 'tv_year'");
    // From here on, the ids only get click listeners and are not kept in fields, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.browse_twoclerk_list, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.clerk_sale_volume, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sale_details, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.calendar, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.account_detail, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.print_report_form, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every view field set in inject, so the target stops referencing views once they are torn
   * down. The click listeners stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.dealCount = null;
    target.fansCount = null;
    target.cityServerRating = null;
    target.cityCreditRating = null;
    target.twoClerkCount = null;
    target.saleVolume = null;
    target.mChart = null;
    target.one_day = null;
    target.one_month = null;
    target.three_month = null;
    target.tv_year = null;
  }
}
