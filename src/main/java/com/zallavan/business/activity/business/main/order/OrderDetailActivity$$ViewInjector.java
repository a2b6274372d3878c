/*
 * Binds each view field of OrderDetailActivity to the view with the matching id in the given
 * source, and wires click handling for four of those views. inject looks up every view through the
 * Butter Knife Finder, casts it to the field's type and stores it on the target. For
 * rl_print_order, refund_detail, contact_buyer_layout and express_order it also installs a
 * debouncing listener that forwards the click to target.onClick. reset nulls the same fields
 * inject assigned, so the two lists have to be kept in step.
 */
package com.zallavan.business.activity.business.main.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;
import com.zallavan.business.widget.GoodsListView;

/**
 * Typed as T extends OrderDetailActivity, so a subclass can reuse these bindings. The fields it
 * writes have no access modifier, so this class must stay in the activity's package to reach them.
 */
public class OrderDetailActivity$$ViewInjector<T extends OrderDetailActivity>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.rl_print_order, "field 'rl_print_order' and method 'onClick'");
		target.rl_print_order = (RelativeLayout) finder.castView(view, R.id.rl_print_order,
				"field 'rl_print_order'");
		// The debouncing listener ignores a click that follows right after one it has just
		// handled, so a double tap on the print row reaches onClick once. onClick then tells the
		// four clickable views apart by their id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.name, "field 'name'");
		target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
		view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
		target.phone = (TextView) finder.castView(view, R.id.phone, "field 'phone'");
		view = finder.findRequiredView(source, R.id.address, "field 'address'");
		target.address = (TextView) finder.castView(view, R.id.address, "field 'address'");
		view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
		target.shopName = (TextView) finder.castView(view, R.id.shop_name, "field 'shopName'");
		view = finder.findRequiredView(source, R.id.order_goods, "field 'orderGoods'");
		target.orderGoods = (GoodsListView) finder.castView(view, R.id.order_goods, "field 'orderGoods'");
		view = finder.findRequiredView(source, R.id.mail_price, "field 'mailPrice'");
		target.mailPrice = (TextView) finder.castView(view, R.id.mail_price, "field 'mailPrice'");
		view = finder.findRequiredView(source, R.id.actual_price, "field 'actualPrice'");
		target.actualPrice = (TextView) finder.castView(view, R.id.actual_price, "field 'actualPrice'");
		view = finder.findRequiredView(source, R.id.bill_number, "field 'billNumber'");
		target.billNumber = (TextView) finder.castView(view, R.id.bill_number, "field 'billNumber'");
		view = finder.findRequiredView(source, R.id.bill_create_time, "field 'billCreateTime'");
		target.billCreateTime = (TextView) finder.castView(view, R.id.bill_create_time, "field 'billCreateTime'");
		view = finder.findRequiredView(source, R.id.pay_time, "field 'payTime'");
		target.payTime = (TextView) finder.castView(view, R.id.pay_time, "field 'payTime'");
		view = finder.findRequiredView(source, R.id.post_good_time, "field 'postGoodTime'");
		target.postGoodTime = (TextView) finder.castView(view, R.id.post_good_time, "field 'postGoodTime'");
		view = finder.findRequiredView(source, R.id.apply_refund_time, "field 'applyRefundTime'");
		target.applyRefundTime = (TextView) finder.castView(view, R.id.apply_refund_time, "field 'applyRefundTime'");
		view = finder.findRequiredView(source, R.id.post_good_time_layout, "field 'postGoodTimeLayout'");
		target.postGoodTimeLayout = (LinearLayout) finder.castView(view, R.id.post_good_time_layout, "field 'postGoodTimeLayout'");
		view = finder.findRequiredView(source, R.id.apply_refund_time_layout, "field 'applyRefundTimeLayout'");
		target.applyRefundTimeLayout = (LinearLayout) finder.castView(view, R.id.apply_refund_time_layout, "field 'applyRefundTimeLayout'");
		// refund_detail gets the same forwarding listener. setUI makes this view visible only for
		// status 50 or refund mode, but the listener is attached in every case.
		view = finder.findRequiredView(source, R.id.refund_detail, "field 'refundDetail' and method 'onClick'");
		target.refundDetail = (TextView) finder.castView(view, R.id.refund_detail, "field 'refundDetail'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
		target.bottomLayout = (LinearLayout) finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
		view = finder.findRequiredView(source, R.id.switch_btn, "field 'switchBtn'");
		target.switchBtn = (Button) finder.castView(view, R.id.switch_btn, "field 'switchBtn'");
		view = finder.findRequiredView(source, R.id.ll_swith_button, "field 'switchBtnLayout'");
		target.switchBtnLayout = (LinearLayout) finder.castView(view, R.id.ll_swith_button, "field 'switchBtnLayout'");
		view = finder.findRequiredView(source, R.id.ll_pay_online, "field 'payOnlineLayout'");
		target.payOnlineLayout = (LinearLayout) finder.castView(view, R.id.ll_pay_online, "field 'payOnlineLayout'");
		// In onClick this view opens the buyer chat. setUI hides it for type 0 orders, and a
		// hidden view never delivers its click.
		view = finder.findRequiredView(source, R.id.contact_buyer_layout, "field 'contactBuyerLayout' and method 'onClick'");
		target.contactBuyerLayout = (LinearLayout) finder.castView(view, R.id.contact_buyer_layout, "field 'contactBuyerLayout'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_coupon_price, "field 'll_coupon_price'");
		target.ll_coupon_price = (LinearLayout) finder.castView(view, R.id.ll_coupon_price, "field 'll_coupon_price'");
		view = finder.findRequiredView(source, R.id.ll_hongbao_price, "field 'll_hongbao_price'");
		target.ll_hongbao_price = (LinearLayout) finder.castView(view, R.id.ll_hongbao_price, "field 'll_hongbao_price'");
		view = finder.findRequiredView(source, R.id.tv_coupon_price, "field 'tv_coupon_price'");
		target.tv_coupon_price = (TextView) finder.castView(view, R.id.tv_coupon_price, "field 'tv_coupon_price'");
		view = finder.findRequiredView(source, R.id.tv_hongbao_price, "field 'tv_hongbao_price'");
		target.tv_hongbao_price = (TextView) finder.castView(view, R.id.tv_hongbao_price, "field 'tv_hongbao_price'");
		// express_order is the last of the four clickable views. setUI hides it in refund mode.
		view = finder.findRequiredView(source, R.id.express_order, "field 'express_order' and method 'onClick'");
		target.express_order = (TextView) finder.castView(view, R.id.express_order, "field 'express_order'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
	}

	/**
	 * Drops only the activity's references and leaves the listeners on the views themselves. A
	 * field added to inject but not nulled here would keep pointing at the old view.
	 */
	@Override public void reset(T target) {
		target.rl_print_order = null;
		target.name = null;
		target.phone = null;
		target.address = null;
		target.shopName = null;
		target.orderGoods = null;
		target.mailPrice = null;
		target.actualPrice = null;
		target.billNumber = null;
		target.billCreateTime = null;
		target.payTime = null;
		target.postGoodTime = null;
		target.applyRefundTime = null;
		target.postGoodTimeLayout = null;
		target.applyRefundTimeLayout = null;
		target.refundDetail = null;
		target.bottomLayout = null;
		target.switchBtn = null;
		target.switchBtnLayout = null;
		target.payOnlineLayout = null;
		target.contactBuyerLayout = null;
		target.ll_coupon_price = null;
		target.ll_hongbao_price = null;
		target.tv_coupon_price = null;
		target.tv_hongbao_price = null;
		target.express_order = null;
	}
}
