/*
 * Binds the order-detail screen's views to the activity's fields at runtime and clears them again.
 * inject looks up each layout id in source through the finder and casts it into the matching field
 * on target. For five ids it also attaches a debounced listener that forwards the click to
 * target.onClick. reset nulls the same fields so the activity no longer holds the views. inject
 * must run before the activity reads any of these fields.
 */
package com.zallavan.business.activity.business.main.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;
import com.zallavan.business.widget.AutoHeightGridView;
import com.zallavan.business.widget.GoodsListView;

/**
 * Generic over T so one injector serves PanicOrderDetailActivity and any subclass; it only writes
 * fields and calls a method that T inherits.
 */
public class PanicOrderDetailActivity$$ViewInjector<T extends PanicOrderDetailActivity> implements ButterKnife.Injector<T> {
	/**
	 * findRequiredView fails with an error that quotes the description string when an id is
	 * missing from source, so every id here must be present in the inflated layout. castView then
	 * checks the view against the field's declared type, so changing a widget's type in the layout
	 * breaks injection here.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// The one local is reused for every lookup, so each listener is attached right after its
		// cast, before view is reassigned.
		View view;
		view = finder.findRequiredView(source, R.id.rl_print_order, "field 'rl_print_order' and method 'onClick'");
		target.rl_print_order = finder.castView(view, R.id.rl_print_order, "field 'rl_print_order'");
		// DebouncingOnClickListener drops a click that arrives before the previous debounced click
		// has been released on the next main-thread frame, so a double tap runs onClick once.
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					// Every listener calls the same target.onClick, which switches on the clicked
					// view's id, so p0 must be the view itself.
					target.onClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.ll_deliver, "field 'll_deliver'");
		target.ll_deliver = finder.castView(view, R.id.ll_deliver, "field 'll_deliver'");
		view = finder.findRequiredView(source, R.id.name, "field 'name'");
		target.name = finder.castView(view, R.id.name, "field 'name'");
		view = finder.findRequiredView(source, R.id.address, "field 'address'");
		target.address = finder.castView(view, R.id.address, "field 'address'");
		view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
		target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
		view = finder.findRequiredView(source, R.id.order_goods, "field 'orderGoods'");
		target.orderGoods = finder.castView(view, R.id.order_goods, "field 'orderGoods'");
		view = finder.findRequiredView(source, R.id.bill_number, "field 'billNumber'");
		target.billNumber = finder.castView(view, R.id.bill_number, "field 'billNumber'");
		view = finder.findRequiredView(source, R.id.bill_create_time, "field 'billCreateTime'");
		target.billCreateTime = finder.castView(view, R.id.bill_create_time, "field 'billCreateTime'");
		view = finder.findRequiredView(source, R.id.pay_time, "field 'payTime'");
		target.payTime = finder.castView(view, R.id.pay_time, "field 'payTime'");
		view = finder.findRequiredView(source, R.id.post_good_time_layout, "field 'postGoodTimeLayout'");
		target.postGoodTimeLayout = finder.castView(view, R.id.post_good_time_layout, "field 'postGoodTimeLayout'");
		view = finder.findRequiredView(source, R.id.apply_refund_time_layout, "field 'applyRefundTimeLayout'");
		target.applyRefundTimeLayout = finder.castView(view, R.id.apply_refund_time_layout, "field 'applyRefundTimeLayout'");
		// refund_detail gets a forwarding listener, but the activity's onClick switch has no case
		// for its id.
		view = finder.findRequiredView(source, R.id.refund_detail, "field 'refundDetail' and method 'onClick'");
		target.refundDetail = finder.castView(view, R.id.refund_detail, "field 'refundDetail'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.onClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
		target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
		view = finder.findRequiredView(source, R.id.contact_buyer_layout, "field 'contact_buyer_layout' and method 'onClick'");
		target.contact_buyer_layout = finder.castView(view, R.id.contact_buyer_layout, "field 'contact_buyer_layout'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.onClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.goods_img, "field 'goodIma'");
		target.goodIma = finder.castView(view, R.id.goods_img, "field 'goodIma'");
		view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
		target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
		view = finder.findRequiredView(source, R.id.buy_number, "field 'buyNum'");
		target.buyNum = finder.castView(view, R.id.buy_number, "field 'buyNum'");
		view = finder.findRequiredView(source, R.id.goods_money, "field 'goodMoney'");
		target.goodMoney = finder.castView(view, R.id.goods_money, "field 'goodMoney'");
		view = finder.findRequiredView(source, R.id.lucky_code, "field 'myLuckCode'");
		target.myLuckCode = finder.castView(view, R.id.lucky_code, "field 'myLuckCode'");
		view = finder.findRequiredView(source, R.id.gridview, "field 'mGridView'");
		target.mGridView = finder.castView(view, R.id.gridview, "field 'mGridView'");
		view = finder.findRequiredView(source, R.id.expansion_icon, "field 'mMoreImg'");
		target.mMoreImg = finder.castView(view, R.id.expansion_icon, "field 'mMoreImg'");
		view = finder.findRequiredView(source, R.id.buy_count, "field 'buyCount'");
		target.buyCount = finder.castView(view, R.id.buy_count, "field 'buyCount'");
		view = finder.findRequiredView(source, R.id.total_commodity, "field 'totalCommodity'");
		target.totalCommodity = finder.castView(view, R.id.total_commodity, "field 'totalCommodity'");
		view = finder.findRequiredView(source, R.id.distribution_cost, "field 'distributionCost'");
		target.distributionCost = finder.castView(view, R.id.distribution_cost, "field 'distributionCost'");
		view = finder.findRequiredView(source, R.id.order_reduction, "field 'orderReduction'");
		target.orderReduction = finder.castView(view, R.id.order_reduction, "field 'orderReduction'");
		view = finder.findRequiredView(source, R.id.total_order, "field 'totalOrder'");
		target.totalOrder = finder.castView(view, R.id.total_order, "field 'totalOrder'");
		view = finder.findRequiredView(source, R.id.payment_method, "field 'paymentMethod'");
		target.paymentMethod = finder.castView(view, R.id.payment_method, "field 'paymentMethod'");
		view = finder.findRequiredView(source, R.id.express_information, "field 'expressInformation'");
		target.expressInformation = finder.castView(view, R.id.express_information, "field 'expressInformation'");
		// setUI replaces this listener for some order statuses; it stays in effect only when setUI
		// leaves the button's listener alone.
		view = finder.findRequiredView(source, R.id.btn_logistics, "field 'btn_logistics' and method 'onClick'");
		target.btn_logistics = finder.castView(view, R.id.btn_logistics, "field 'btn_logistics'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.onClick(p0);
				}
			});
		// express_order is looked up only to attach a listener; no field holds it, so reset has
		// nothing to clear for it.
		view = finder.findRequiredView(source, R.id.express_order, "method 'onClick'");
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
	 * Nulls the same 29 fields that inject assigned; the click listeners stay on the views, and
	 * any field read after this gives null.
	 */
	@Override public void reset(T target) {
		target.rl_print_order = null;
		target.ll_deliver = null;
		target.name = null;
		target.address = null;
		target.shopName = null;
		target.orderGoods = null;
		target.billNumber = null;
		target.billCreateTime = null;
		target.payTime = null;
		target.postGoodTimeLayout = null;
		target.applyRefundTimeLayout = null;
		target.refundDetail = null;
		target.bottomLayout = null;
		target.contact_buyer_layout = null;
		target.goodIma = null;
		target.mTitle = null;
		target.buyNum = null;
		target.goodMoney = null;
		target.myLuckCode = null;
		target.mGridView = null;
		target.mMoreImg = null;
		target.buyCount = null;
		target.totalCommodity = null;
		target.distributionCost = null;
		target.orderReduction = null;
		target.totalOrder = null;
		target.paymentMethod = null;
		target.expressInformation = null;
		target.btn_logistics = null;
	}
}
