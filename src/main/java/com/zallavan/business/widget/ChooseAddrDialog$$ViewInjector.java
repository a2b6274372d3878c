/*
 * Binds the views of ChooseAddrDialog's layout to its fields and wires its click handlers. inject
 * looks up each required view by id in source and casts the list, progress bar and three radio
 * buttons to their field types. It hooks the three radio buttons to onRadioClick, and the close
 * and back icons to onBackClick, through debouncing listeners. reset clears only the six view
 * fields; the click listeners stay attached to the views.
 */
package com.zallavan.business.widget;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class ChooseAddrDialog$$ViewInjector<T extends com.zallavan.business.widget.ChooseAddrDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // moveView keeps its plain View type, so it needs no cast; the description string names the
    // field in the error ButterKnife raises when a required id is missing from source.
    view = finder.findRequiredView(source, R.id.moveView, "field 'moveView'");
    target.moveView = view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = (ProgressBar) finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.rbProvince, "field 'rbProvince' and method 'onRadioClick'");
    target.rbProvince = (RadioButton) finder.castView(view, R.id.rbProvince, "field 'rbProvince'");
    // This radio button is both stored and clickable, so the same view also gets a listener that
    // forwards the clicked view to onRadioClick, which tells the three tabs apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onRadioClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rbCity, "field 'rbCity' and method 'onRadioClick'");
    target.rbCity = (RadioButton) finder.castView(view, R.id.rbCity, "field 'rbCity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onRadioClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rbDistrict, "field 'rbDistrict' and method 'onRadioClick'");
    target.rbDistrict = (RadioButton) finder.castView(view, R.id.rbDistrict, "field 'rbDistrict'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onRadioClick(p0);
        }
      });
    // The close icon has no field, only a click handler; its listener drops the view argument
    // because onBackClick takes none.
    view = finder.findRequiredView(source, R.id.ivClose, "method 'onBackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onBackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackClick();
        }
      });
  }
  /**
   * Nulls only the fields set in inject; the close and back icons were never stored, so there is
   * nothing to clear for them.
   */
  @Override public void reset(T target) {
    target.moveView = null;
    target.listView = null;
    target.progressbar = null;
    target.rbProvince = null;
    target.rbCity = null;
    target.rbDistrict = null;
  }
}
