/*
 * Binds the detail screen's views and clicks. inject looks up each view by resource id in the
 * given source, casts it and stores it in the matching field of the target. It also attaches
 * debounced listeners that send five ids to the target's single click method. reset clears the
 * same eleven view fields, so the target stops holding those views.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class AssistantOneLevelDetailActivity$$ViewInjector<T extends AssistantOneLevelDetailActivity> implements ButterKnife.Injector<T> {
	/**
	 * findRequiredView fails when the id is not found in the source, and the description string
	 * names the field or method in that failure. castView likewise checks the found view against
	 * the field's type.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
		target.refresh = (RefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
		view = finder.findRequiredView(source, R.id.lv_assistant_two_level, "field 'lv_assistant_two_level'");
		target.lv_assistant_two_level = (ListView) finder.castView(view, R.id.lv_assistant_two_level, "field 'lv_assistant_two_level'");
		view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
		target.iv_icon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
		view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
		target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
		view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
		target.tv_number = (TextView) finder.castView(view, R.id.tv_number, "field 'tv_number'");
		view = finder.findRequiredView(source, R.id.tv_total_percentage_money, "field 'tv_total_percentage_money'");
		target.tv_total_percentage_money = (TextView) finder.castView(view, R.id.tv_total_percentage_money, "field 'tv_total_percentage_money'");
		view = finder.findRequiredView(source, R.id.tv_able_percentage_money, "field 'tv_able_percentage_money'");
		target.tv_able_percentage_money = (TextView) finder.castView(view, R.id.tv_able_percentage_money, "field 'tv_able_percentage_money'");
		view = finder.findRequiredView(source, R.id.tv_total_discount_money, "field 'tv_total_discount_money'");
		target.tv_total_discount_money = (TextView) finder.castView(view, R.id.tv_total_discount_money, "field 'tv_total_discount_money'");
		view = finder.findRequiredView(source, R.id.tv_able_discount_money, "field 'tv_able_discount_money'");
		target.tv_able_discount_money = (TextView) finder.castView(view, R.id.tv_able_discount_money, "field 'tv_able_discount_money'");
		view = finder.findRequiredView(source, R.id.tv_percentage_money, "field 'tv_percentage_money'");
		target.tv_percentage_money = (TextView) finder.castView(view, R.id.tv_percentage_money, "field 'tv_percentage_money'");
		// tv_withdraw is both kept in a field and given a listener, so its description names both
		// the field and the method.
		view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'tv_withdraw' and method 'click'");
		target.tv_withdraw = (TextView) finder.castView(view, R.id.tv_withdraw, "field 'tv_withdraw'");
		// DebouncingOnClickListener drops clicks that follow too quickly after one it accepted, so
		// a double tap reaches click once. The clicked view is passed on, so click can switch on
		// its id.
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.click(p0);
				}
			});
		// tv_delete, tv_edit, tv_percentage_detail and rl_add_two_level get listeners only. No
		// field keeps them, so reset has nothing to clear for them.
		view = finder.findRequiredView(source, R.id.tv_delete, "method 'click'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.click(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.tv_edit, "method 'click'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.click(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.tv_percentage_detail, "method 'click'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.click(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.rl_add_two_level, "method 'click'");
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
	 * Only the fields are cleared. The listeners set in inject stay attached to the views.
	 */
	@Override public void reset(T target) {
		target.refresh = null;
		target.lv_assistant_two_level = null;
		target.iv_icon = null;
		target.tv_name = null;
		target.tv_number = null;
		target.tv_total_percentage_money = null;
		target.tv_able_percentage_money = null;
		target.tv_total_discount_money = null;
		target.tv_able_discount_money = null;
		target.tv_percentage_money = null;
		target.tv_withdraw = null;
	}
}
